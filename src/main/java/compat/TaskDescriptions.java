package compat;

import android.app.ActivityManager;

public class TaskDescriptions {
    /** API 28 and later: a description with no icon. */
    public static ActivityManager.TaskDescription create(int color, String label) {
        // An icon resource of zero means no icon; color becomes the primary colour.
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
