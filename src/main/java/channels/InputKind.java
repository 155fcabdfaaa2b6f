/*
 * Text input kinds and the names the channel uses for them, which fromValue matches exactly.
 */
package channels;

public enum InputKind {
    TEXT("TextInputType.text"),
    MULTILINE("TextInputType.multiline"),
    NUMBER("TextInputType.number"),
    PHONE("TextInputType.phone"),
    DATETIME("TextInputType.datetime"),
    EMAIL_ADDRESS("TextInputType.emailAddress"),
    URL("TextInputType.url"),
    VISIBLE_PASSWORD("TextInputType.visiblePassword"),
    NAME("TextInputType.name"),
    ADDRESS("TextInputType.address"),
    NONE("TextInputType.none"),
    WEB_SEARCH("TextInputType.webSearch"),
    TWITTER("TextInputType.twitter");

    private final String encoded;

    InputKind(String encoded) {
        this.encoded = encoded;
    }

    public static InputKind fromValue(String value) throws NoSuchFieldException {
        // Case-sensitive linear search. "TextInputType.text" gives TEXT, but "textinputtype.text"
        // or null matches nothing and throws NoSuchFieldException.
        for (InputKind kind : values()) {
            if (kind.encoded.equals(value)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such TextInputType: " + value);
    }
}
