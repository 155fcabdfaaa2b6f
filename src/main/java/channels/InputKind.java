package channels;

public enum InputKind {
    TEXT("TextInputType.text"),
    MULTILINE("TextInputType.multiline"),
    NUMBER("TextInputType.number"),
    NONE("TextInputType.none");

    private final String encoded;

    InputKind(String encoded) {
        this.encoded = encoded;
    }

    public static InputKind fromValue(String value) throws NoSuchFieldException {
        for (InputKind kind : values()) {
            if (kind.encoded.equals(value)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such TextInputType: " + value);
    }
}
