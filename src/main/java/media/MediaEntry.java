package media;

/** A media item. */
public class MediaEntry {
    /**
     * Untyped and public; null until set.
     */
    public Object properties;
}
