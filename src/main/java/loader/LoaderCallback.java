package loader;

import java.io.IOException;

import retry.RetryAction;

/** Receives a load's outcome on the Looper that started it. */
public interface LoaderCallback {
    /**
     * Runs on the Looper that started the load; loadDurationMs covers only the last attempt.
     */
    void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCancelled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    /**
     * errorCount starts at 1. The returned action decides whether the load is retried and after
     * what delay.
     */
    RetryAction onManifestLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
            int errorCount);
}
