/*
 * Maps device orientation names to the four constants. fromValue compares each constant's name
 * exactly and throws NoSuchFieldException when none matches.
 */
package systemchannel;

public enum OrientationKind {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    private final String encoded;

    OrientationKind(String encoded) {
        this.encoded = encoded;
    }

    public static OrientationKind fromValue(String value) throws NoSuchFieldException {
        for (OrientationKind kind : values()) {
            // No constant's name is null here, so a null value fails every comparison and ends in
            // the exception.
            if (kind.encoded.equals(value)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such OrientationKind: " + value);
    }
}
