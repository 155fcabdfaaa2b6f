package app.platform.bridge;

import java.io.IOException;
import java.util.Map;

/** Handed in by the caller; receives a failed request's details. */
public interface ResponseHandler {
    /**
     * All details of one failed request arrive in a single call.
     */
    void reportFailure(String source, int code, IOException error, byte[] body, Map headers);
}
