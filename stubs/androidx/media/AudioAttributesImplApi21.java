// Stand-in for androidx.media's API 21 audio attributes (its constructor is not public there).
package androidx.media;

import android.media.AudioAttributes;

public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    private final AudioAttributes attributes;

    public AudioAttributesImplApi21(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public AudioAttributes getAudioAttributes() {
        return attributes;
    }
}
