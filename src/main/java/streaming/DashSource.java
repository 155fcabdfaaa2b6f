package streaming;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import dash.Manifest;
import loader.Loader;
import loader.ParsedLoadable;
import source.LoadInfo;

/** DASH media source state that the manifest and time loads update. */
public class DashSource {
    /** Handed in by the caller. */
    public interface ErrorPolicy {
        /**
         * Consulted per data type; the value bounds how often a failed load of that type is
         * retried.
         */
        int retryLimit(int dataType);
    }

    /** Handed in by the caller: the listener of the source's load events. */
    public interface EventDispatcher {
        void loadStarted(LoadInfo info, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
                Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs);

        void loadCompleted(LoadInfo info, int dataType, int trackType, Object trackFormat, int trackSelectionReason,
                Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs);

        /**
         * A cancel is reported here with a null error and wasCanceled true.
         */
        void loadError(LoadInfo info, int dataType, IOException error, boolean wasCanceled);
    }

    public final ErrorPolicy errorPolicy;
    public final EventDispatcher events;
    public Manifest manifest;
    // -9223372036854775807L is the unset time the callbacks compare with.
    public long expiredPublishTimeUs = -9223372036854775807L;
    /**
     * Public and mutable; starts at 0 and is written by the load callbacks.
     */
    public int errorCount;
    /**
     * Bound to the Looper of the constructing thread, so construct this on a thread that has one.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final Runnable refreshTask;
    /**
     * Null until a load fails for good.
     */
    public ManifestError fatalError;
    public boolean isDynamic = true;
    public long loadStartMs;
    public long loadEndMs;
    public int periodIdOffset;
    /**
     * Shared with the callbacks.
     */
    public final Object lock = new Object();
    public Uri manifestUri;
    /**
     * Unset until loadNtpOffset sets it.
     */
    public long clockOffsetMs = -9223372036854775807L;
    /** A ContentResolver, which opens file:// and content:// Uris; the Loader opens http(s) Uris itself. */
    public final Object dataSource;
    public final Loader loader = new Loader();

    public DashSource(ContentResolver dataSource, Uri manifestUri, ErrorPolicy errorPolicy, EventDispatcher events,
            Runnable refreshTask) {
        this.dataSource = dataSource;
        this.manifestUri = manifestUri;
        this.errorPolicy = errorPolicy;
        this.events = events;
        this.refreshTask = refreshTask;
    }

    /** Posts the next manifest load when asked to and the manifest is dynamic. */
    public void processManifest(boolean scheduleRefresh) {
        // A null manifest throws NullPointerException when scheduleRefresh is true. A static
        // manifest is never refreshed.
        if (scheduleRefresh && manifest.dynamic) {
            handler.post(refreshTask);
        }
    }

    /** Stand-in: there is no time server here, so the local clock is taken as right (offset 0). */
    public void loadNtpOffset() {
        // An offset of 0 means local and server time are taken as equal.
        clockOffsetMs = 0;
        processManifest(true);
    }

    public void onTimeSyncError(IOException error) {
        Log.e("DashMediaSource", "Could not sync the clock with the manifest's time source", error);
        // A failed sync still schedules the refresh, and clockOffsetMs keeps its earlier value.
        processManifest(true);
    }

    /** Reports the cancelled load to the event listener. */
    public void handleCanceled(ParsedLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The info holds only the duration. taskId, spec and the time stay 0 or null.
        events.loadError(new LoadInfo(loadDurationMs), loadable.type, null, true);
    }
}
