/*
 * Declares a callback for a failed request, with its code, error, body and headers.
 */
package messaging;

import java.io.IOException;
import java.util.Map;

public interface FailureListener {
    void onRequestFailed(String source, int code, IOException error, byte[] body, Map headers);
}
