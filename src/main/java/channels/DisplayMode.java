package channels;

/** How a platform view is shown. */
public class DisplayMode {
    /**
     * The constants have no fields, so they are told apart only by identity.
     */
    public static final DisplayMode HYBRID_ONLY = new DisplayMode();
    public static final DisplayMode TEXTURE_WITH_HYBRID_FALLBACK = new DisplayMode();
    public static final DisplayMode TEXTURE_WITH_VIRTUAL_FALLBACK = new DisplayMode();
}
