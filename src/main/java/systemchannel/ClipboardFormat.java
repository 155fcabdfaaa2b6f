/*
 * Maps clipboard format strings to constants; fromValue does a linear, case-sensitive scan of
 * every constant.
 */
package systemchannel;

public enum ClipboardFormat {
    PLAIN_TEXT("text/plain");

    private final String encoded;

    ClipboardFormat(String encoded) {
        this.encoded = encoded;
    }

    /**
     * A null or unknown value, such as "text/html", throws NoSuchFieldException rather than
     * returning null.
     */
    public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardFormat format : values()) {
            if (format.encoded.equals(value)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardFormat: " + value);
    }
}
