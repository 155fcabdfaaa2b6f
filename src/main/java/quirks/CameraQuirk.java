/*
 * An empty class with no fields or methods.
 */
package quirks;

public class CameraQuirk {
}
