/*
 * Wraps SharedPreferences in small write and read interfaces for the keys "last_params" and
 * "last_record_time".
 */
package app.platform.bridge;

import android.content.SharedPreferences;

/** The last recorded params and the time they were recorded, in SharedPreferences. */
public class StoredPrefs {
    public final StringPref lastParams;
    public final LongPref lastRecordTime;

    public StoredPrefs(SharedPreferences prefs) {
        // Each write opens its own editor and applies it asynchronously, so the two keys are never
        // saved in one atomic step.
        lastParams = value -> prefs.edit().putString("last_params", value).apply();
        lastRecordTime = new LongPref() {
            @Override
            public void putLong(long value) {
                prefs.edit().putLong("last_record_time", value).apply();
            }

            @Override
            public long getLong() {
                // Gives 0 when no time has been stored yet, so a first read sees the epoch.
                return prefs.getLong("last_record_time", 0);
            }
        };
    }

    public interface StringPref {
        void putString(String value);
    }

    public interface LongPref {
        void putLong(long value);

        long getLong();
    }
}
