package media;

import android.media.AudioAttributes;

/** Calls added in API 32. */
public class Api32Audio {
    /**
     * Call only on API 32 or later; older platforms lack this method.
     */
    public static void apply(AudioAttributes.Builder builder, int value) {
        builder.setSpatializationBehavior(value);
    }
}
