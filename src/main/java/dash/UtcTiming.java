package dash;

/** A manifest's UTCTiming element: how to learn the server's clock. */
public class UtcTiming {
    public final String scheme;
    public final String value;

    /**
     * Both fields are kept as given; nothing here checks the scheme.
     */
    public UtcTiming(String scheme, String value) {
        this.scheme = scheme;
        this.value = value;
    }
}
