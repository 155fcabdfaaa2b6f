/*
 * Subclasses quirks.DeviceQuirk in this package and adds no members.
 */
package deps;

public class DeviceQuirk extends quirks.DeviceQuirk {
}
