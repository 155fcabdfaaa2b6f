package app.platform.bridge;

import android.content.Context;

/** The parts the analytics calls run through: log, clock, scheduler, stored prefs and flags. */
public class AnalyticsService {
    public EventLog log = new EventLog();
    /** Stands for the wall clock; callers only check it is there, then read the system time. */
    public Object clock = new Object();
    public TaskScheduler scheduler = new TaskScheduler();
    public StoredPrefs prefs;
    /** No remote config here: every flag has its default. */
    public FlagConfig config = (appId, flag) -> ((ConfigFlags.LongFlag) flag).defaultValue;
    /**
     * Read through isDisabled; it is false until a caller sets it.
     */
    public boolean disabled;

    /**
     * The prefs live in a private SharedPreferences file named app.platform.analytics.
     */
    public AnalyticsService(Context context) {
        prefs = new StoredPrefs(context.getSharedPreferences("app.platform.analytics", Context.MODE_PRIVATE));
    }

    /**
     * Throws IllegalStateException only when the part is null; any other value passes.
     */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("A part the analytics call needs is missing");
        }
    }

    /**
     * The same null check, typed for the stored prefs.
     */
    public static void checkPrefs(StoredPrefs prefs) {
        checkComponent(prefs);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public interface FlagConfig {
        long getLongFlag(Object appId, Object flag);
    }
}
