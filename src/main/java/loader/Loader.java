/*
 * Loads a ParsedLoadable on a new thread for each attempt and reports the outcome on the Looper of
 * the thread that called startLoading. http and https Uris are opened with URL.openStream, and any
 * other Uri through the loadable's ContentResolver. The stream goes to the loadable's parser, and
 * its result is stored on the loadable. Each attempt then posts finish, which calls the callback
 * and, on error, may schedule a fresh start after the delay named by the callback's RetryAction.
 */
package loader;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import retry.RetryAction;

/** Loads ParsedLoadables off the calling thread. */
public class Loader {
    /**
     * Type 2 makes isRetry false, so a callback that returns this action stops further attempts.
     */
    public static final RetryAction NO_RETRY = new RetryAction(2, -9223372036854775807L, false);

    /**
     * Loads on a background thread and returns the start time (elapsed realtime, ms). The outcome
     * reaches callback on the calling thread's Looper; a failure is loaded again after the returned
     * action's delay while the action retries and the error count is at most retryCount.
     */
    public long startLoading(ParsedLoadable loadable, LoaderCallback callback, int retryCount) {
        // The Handler is bound to the caller's Looper, so finish and the callbacks run there
        // rather than on the loading thread.
        return new Task(loadable, callback, retryCount, new Handler(Looper.myLooper())).start(0);
    }

    private static final class Task {
        private final ParsedLoadable loadable;
        private final LoaderCallback callback;
        private final int retryCount;
        private final Handler handler;
        private long startMs;
        private int errorCount;

        Task(ParsedLoadable loadable, LoaderCallback callback, int retryCount, Handler handler) {
            this.loadable = loadable;
            this.callback = callback;
            this.retryCount = retryCount;
            this.handler = handler;
        }

        long start(int errorCount) {
            this.errorCount = errorCount;
            // startMs is reset on every attempt, so the durations reported in finish cover only
            // the latest attempt.
            startMs = SystemClock.elapsedRealtime();
            new Thread(this::load).start();
            return startMs;
        }

        private void load() {
            IOException error = null;
            Uri uri = loadable.spec.uri;
            loadable.source.lastUri = uri;
            // Only the scheme picks the opener; file and content Uris go to the ContentResolver.
            boolean web = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
            try (InputStream in = web ? new URL(uri.toString()).openStream()
                    : ((ContentResolver) loadable.source.dataSource).openInputStream(uri)) {
                loadable.result = loadable.parser.parse(uri, in);
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                // RuntimeExceptions from opening or parsing are wrapped, so finish always receives
                // an IOException.
                error = new LoaderFailure(e);
            }
            // Copied into a final local because the lambda cannot capture error, which is
            // reassigned.
            IOException failure = error;
            handler.post(() -> finish(failure));
        }

        private void finish(IOException error) {
            long nowMs = SystemClock.elapsedRealtime();
            if (error == null) {
                callback.onManifestLoaded(loadable, nowMs, nowMs - startMs);
                return;
            }
            // The failure is counted before the callback sees it, so the first failure reports
            // errorCount 1.
            errorCount++;
            RetryAction action = callback.onManifestLoadError(loadable, nowMs, nowMs - startMs, error, errorCount);
            // Example: with retryCount 2, a retry follows error counts 1 and 2, and the third
            // failure stops even if the action asks to retry. When resetErrorCount sets the count
            // back to 0, the limit is not reached.
            if (action.isRetry() && errorCount <= retryCount) {
                int nextCount = action.resetErrorCount ? 0 : errorCount;
                handler.postDelayed(() -> start(nextCount), action.retryDelayMs);
            }
        }
    }
}
