/*
 * Maps system sound names to CLICK or ALERT; fromValue is case-sensitive, so a lower-case name or
 * null throws NoSuchFieldException.
 */
package systemchannel;

public enum SoundKind {
    CLICK("SystemSoundType.click"),
    ALERT("SystemSoundType.alert");

    private final String encoded;

    SoundKind(String encoded) {
        this.encoded = encoded;
    }

    public static SoundKind fromValue(String value) throws NoSuchFieldException {
        for (SoundKind kind : values()) {
            if (kind.encoded.equals(value)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such SoundKind: " + value);
    }
}
