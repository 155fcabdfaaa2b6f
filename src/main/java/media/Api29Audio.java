package media;

import android.media.AudioAttributes;

/** Calls added in API 29. */
public class Api29Audio {
    /**
     * Call only on API 29 or later; older platforms lack this method.
     */
    public static void apply(AudioAttributes.Builder builder, int value) {
        builder.setAllowedCapturePolicy(value);
    }
}
