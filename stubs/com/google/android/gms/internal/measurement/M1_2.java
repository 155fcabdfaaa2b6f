// Stand-in for the camera's error logger.
package com.google.android.gms.internal.measurement;

import android.util.Log;

public class M1_2 {
    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
