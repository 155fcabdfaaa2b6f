package medialog;

import android.util.Log;

public class MediaLog {
    public static void logError(String tag, String message, Exception error) {
        // Logs at error level, with the error's stack trace.
        Log.e(tag, message, error);
    }
}
