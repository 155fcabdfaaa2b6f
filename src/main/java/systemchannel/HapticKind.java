/*
 * Maps haptic feedback names to constants. fromValue checks every constant for an exact,
 * case-sensitive match and throws NoSuchFieldException when none matches.
 */
package systemchannel;

import java.util.Objects;

/** A null name is the standard feedback. */
public enum HapticKind {
    STANDARD(null),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact"),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact"),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact"),
    SELECTION_CLICK("HapticFeedbackType.selectionClick");

    private final String encoded;

    HapticKind(String encoded) {
        this.encoded = encoded;
    }

    public static HapticKind fromValue(String value) throws NoSuchFieldException {
        for (HapticKind kind : values()) {
            // Objects.equals lets a null value match STANDARD, whose name is null, instead of
            // throwing a NullPointerException.
            if (Objects.equals(kind.encoded, value)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such HapticKind: " + value);
    }
}
