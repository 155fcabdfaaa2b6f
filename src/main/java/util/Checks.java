/*
 * warn logs at warning priority; checkArgument throws an IllegalArgumentException without a
 * message when its condition is false.
 */
package util;

import android.util.Log;

public class Checks {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
