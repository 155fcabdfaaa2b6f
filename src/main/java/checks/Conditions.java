/*
 * check throws IllegalStateException with the message when the condition is false, and returns
 * quietly when it is true.
 */
package checks;

public class Conditions {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
