package app.platform.bridge;

public class ConsentStates {
    /** The state with this code; any other code is UNINITIALIZED. */
    public static ConsentState fromCode(char code) {
        // The codes are distinct, so the first match is the only one.
        for (ConsentState state : ConsentState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return ConsentState.UNINITIALIZED;
    }
}
