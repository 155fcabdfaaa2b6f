package data;

import java.util.Map;

/** The arguments a session is built from, in the form loadStoredMessage returns. */
public class SessionSource {
    public final Map<String, Object> arguments;

    /**
     * The map is kept as given, not copied.
     */
    public SessionSource(Map<String, Object> arguments) {
        this.arguments = arguments;
    }
}
