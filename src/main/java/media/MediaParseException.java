package media;

import java.io.IOException;

/** Malformed loaded data; never retried. */
public class MediaParseException extends IOException {
    /**
     * Being an IOException, a parser may throw it and the Loader passes it on unwrapped.
     */
    public MediaParseException(String message) {
        super(message);
    }
}
