package media;

/** The values an AudioAttributes is built from. */
public class AudioSettings {
    /**
     * All three fields stay 0 until something sets them.
     */
    public int contentType;
    public int flags;
    public int usage;
}
