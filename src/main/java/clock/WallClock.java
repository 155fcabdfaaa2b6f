/*
 * An empty class with no state or methods.
 */
package clock;

public class WallClock {
}
