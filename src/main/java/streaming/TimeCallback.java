/*
 * Feeds the outcome of a time load back into a DashSource. Success stores a clock offset and then
 * reprocesses the manifest, cancellation is passed on, and an error is reported and never retried.
 */
package streaming;

import java.io.IOException;

import loader.Loadable;
import loader.Loader;
import loader.LoaderCallback;
import loader.ParsedLoadable;
import retry.RetryAction;

/** Receives a time load for a DashSource. */
public class TimeCallback implements LoaderCallback {
    private final DashSource source;

    public TimeCallback(DashSource source) {
        this.source = source;
    }

    /** The offset is the server's time less the elapsed realtime at which it arrived. */
    @Override
    public void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The result is cast to Long. For example, a server time of 1,000,000 ms arriving at
        // elapsed realtime 4,000 ms gives 996,000 ms. The offset is stored before
        // processManifest(true) runs, so that call already sees it.
        source.clockOffsetMs = (Long) ((ParsedLoadable) loadable).result - elapsedRealtimeMs;
        source.processManifest(true);
    }

    @Override
    public void onLoadCancelled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        source.handleCanceled((ParsedLoadable) loadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public RetryAction onManifestLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
            IOException error, int errorCount) {
        source.onTimeSyncError(error);
        // No retry is requested, whatever errorCount is.
        return Loader.NO_RETRY;
    }
}
