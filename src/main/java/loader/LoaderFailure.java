package loader;

import java.io.IOException;

/** An unexpected exception thrown during a load; never retried. */
public class LoaderFailure extends IOException {
    public LoaderFailure(Throwable cause) {
        // The cause is kept, so the original exception stays reachable.
        super(cause);
    }
}
