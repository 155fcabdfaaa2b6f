/*
 * Exercises DASH manifest handling in DashSource through a PluginDispatcher: whether a loaded
 * manifest is accepted, refreshed at once, refreshed after a delay or turned into a fatal error;
 * how UTC timing elements set the clock offset, including http schemes answered by a local
 * HttpServer; and which manifest load errors are retried and after how long. newSource rebuilds
 * the shared source, whose dispatcher appends "started", "completed" and "error" strings to events
 * and whose refresh callback increments refreshes. Work posted to the main looper runs only when
 * the shadow looper is idled, so steps idle before asserting. Shorter tests cover audio
 * attributes, sink errors, single cue timelines, segment indexes and targets built by int
 * constructors.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media.AudioAttributesImplApi21;
import app.platform.bridge.TypedDelegate;
import app.platform.bridge2.PluginDispatcher;
import audio.*;
import com.sun.net.httpserver.HttpServer;
import dash.*;
import drm.SessionManager;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import loader.*;
import media.*;
import net.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import playback.PlaybackParams;
import retry.RetryAction;
import source.LoadInfo;
import streaming.DashSource;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Long.MIN_VALUE + 1, the clock offset expected when no UTC timing could be resolved.
     */
    private static final long UNSET = -9223372036854775807L;
    private static final long T = 1403219262000L; // 2014-06-19T23:07:42Z
    /**
     * Main-looper tasks wait until idle() or idleFor() runs them; idleFor also advances the clock,
     * which lets delayed refreshes be timed to the millisecond.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final List<String> events = new ArrayList<>();
    private int refreshes;
    private DashSource source;
    private PluginDispatcher pd;

    /**
     * Resets events and refreshes so each scenario counts from zero, then builds a source whose
     * retry limit is retryLimit for every load type.
     */
    private void newSource(int retryLimit) {
        events.clear();
        refreshes = 0;
        source = new DashSource(RuntimeEnvironment.getApplication().getContentResolver(), Uri.parse("file:///m"),
                type -> retryLimit, new DashSource.EventDispatcher() {
                    public void loadStarted(LoadInfo i, int t, int k, Object f, int r, Object d, long s, long e) {
                        events.add("started " + t);
                    }

                    public void loadCompleted(LoadInfo i, int t, int k, Object f, int r, Object d, long s, long e) {
                        events.add("completed " + t);
                    }

                    public void loadError(LoadInfo i, int t, IOException x, boolean c) {
                        events.add("error " + t + " " + c);
                    }
                }, () -> refreshes++);
        // pd is rebuilt over the new source, so callbacks reach the current one.
        pd = new PluginDispatcher(0, source);
    }

    /** A manifest load ending at 50000 ms after 300 ms. */
    private void load(boolean dynamic, long publishMs, Uri location, UtcTiming timing, long... starts) {
        List<Manifest.Period> periods = new ArrayList<>();
        for (long s : starts) {
            periods.add(new Manifest.Period(s));
        }
        // Load type 4 is the type the events report for manifest loads, as in "completed 4".
        ParsedLoadable l = new ParsedLoadable(source.dataSource, source.manifestUri, 4, null);
        l.source.lastUri = Uri.parse("file:///l");
        l.result = new Manifest(periods, dynamic, publishMs, location, timing);
        // Elapsed time 50000 ms and load duration 300 ms, so loadStartMs becomes 50000 - 300 =
        // 49700.
        pd.onManifestLoaded(l, 50000, 300);
    }

    @Test
    public void manifestLoadedAcceptsOrRefreshes() {
        newSource(2);
        // A known offset of zero skips UTC timing resolution, so this first load is processed
        // directly.
        source.clockOffsetMs = 0;
        load(true, 100, null, null, 0, 10000, 20000);
        Manifest first = source.manifest;
        looper.idle();
        assertEquals(List.of("completed 4"), events);
        // An accepted dynamic manifest schedules one refresh, which the idle runs.
        assertEquals(1, refreshes);
        assertEquals(49700, source.loadStartMs);
        assertEquals("file:///l", source.manifestUri.toString());
        load(true, 200, null, null, 10000); // out of sync: refresh now
        looper.idle();
        assertEquals(2, refreshes);
        // 100000 microseconds equals the 100 ms publish time of the next manifest, so that
        // manifest is not newer and counts as stale.
        source.expiredPublishTimeUs = 100000;
        load(true, 100, null, null, 0, 10000, 20000); // stale: refresh after 1000 ms
        // The retry is posted 1000 ms later: nothing at 999 ms, one refresh at 1000 ms.
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(2, refreshes);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(3, refreshes);
        // With retryLimit 2 this further stale load sets fatalError instead of scheduling a
        // refresh, and the first manifest stays current.
        load(true, 100, null, null, 0); // stale past the retry limit
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(3, refreshes);
        assertNotNull(source.fatalError);
        assertSame(first, source.manifest);
        // Publish time 101 ms is newer than 100 ms, so this load is accepted and errorCount goes
        // back to zero.
        load(true, 101, null, null, 10000, 20000, 30000);
        assertEquals(0, source.errorCount);
        // The current periods started at 0, 10000 and 20000; the new ones start at 10000, so one
        // period left the front and periodIdOffset becomes 1.
        assertEquals(1, source.periodIdOffset);
        Uri location = Uri.parse("file:///loc");
        // A static manifest with a Location still triggers one refresh, and that Location Uri
        // object itself becomes manifestUri.
        load(false, 0, location, null, 0);
        looper.idle();
        assertEquals(4, refreshes);
        assertFalse(source.isDynamic);
        assertSame(location, source.manifestUri);
    }

    /** Clock offset once a dynamic first load with that timing is processed. */
    private long sync(String scheme, String value) throws Exception {
        newSource(3);
        load(true, 0, null, scheme == null ? null : new UtcTiming("urn:mpeg:dash:utc:" + scheme, value), 0);
        // Up to 500 waits of 10 ms, about five seconds, because http timings resolve off the main
        // thread and post back; idling after each wait processes the posted result.
        for (int i = 0; i < 500 && refreshes == 0; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        // Exactly one refresh shows the manifest was processed once the timing was resolved or
        // given up.
        assertEquals(1, refreshes);
        return source.clockOffsetMs;
    }

    /** Clock offset for an http timing whose address a server on this machine answers with body. */
    private long syncServed(String scheme, String body) throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress() below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/time", x -> {
            // The length body.length() matches the byte count only because the bodies are ASCII.
            x.sendResponseHeaders(200, body.length());
            x.getResponseBody().write(body.getBytes(StandardCharsets.US_ASCII));
            x.close();
        });
        server.start();
        try {
            return sync(scheme, "http://127.0.0.1:" + server.getAddress().getPort() + "/time");
        } finally {
            // Stops the server even when sync throws or an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void utcTimingSchemesSetTheClockOffset() throws Exception {
        // The direct value is T; subtracting the 50000 ms elapsed time passed with the manifest
        // gives T - 50000.
        assertEquals(T - 50000, sync("direct:2014", "2014-06-19T23:07:42Z"));
        // An unparsable value and an unknown scheme leave the offset at UNSET, while the ntp
        // scheme and no timing at all give 0.
        assertEquals(UNSET, sync("direct:2012", "bad"));
        assertEquals(0, sync("ntp:2014", null));
        assertEquals(0, sync(null, null));
        assertEquals(UNSET, sync("x", "y"));
        // Two entries in all are logged under DashMediaSource by the five syncs above.
        assertEquals(2, ShadowLog.getLogsForTag("DashMediaSource").size());
        // The served time is one hour ahead of UTC, so in UTC it is T - 3600000; for http schemes
        // the offset is taken against SystemClock.elapsedRealtime() instead of the 50000 ms.
        assertEquals(T - 3600000 - SystemClock.elapsedRealtime(),
                syncServed("http-iso:2014", "2014-06-19T23:07:42+01:00"));
        // newSource cleared events, so these come from the last sync only: the manifest completes,
        // then a load of type 5 starts for the timing request.
        assertEquals(List.of("completed 4", "started 5"), events);
        // A time with no zone is read as UTC, and its .5 fraction adds 500 ms.
        assertEquals(T + 500 - SystemClock.elapsedRealtime(),
                syncServed("http-xsdate:2012", "2014-06-19T23:07:42.5"));
        assertEquals(UNSET, syncServed("http-xsdate:2014", "bad"));
        // An http scheme whose address is a file Uri with no file also ends at UNSET.
        assertEquals(UNSET, sync("http-iso:2012", "file:///none"));
    }

    @Test
    public void manifestLoadErrorRetryDelaysAndNoRetry() {
        newSource(3);
        ParsedLoadable l = new ParsedLoadable(null, Uri.EMPTY, 4, null);
        IOException[] retried = {new IOException(), new DataSourceError(2000), new IOException()};
        int[] counts = {1, 3, 7};
        long[] delays = {0, 2000, 5000};
        for (int i = 0; i < 3; i++) {
            // Expected delays: 0 ms at the first error, 2000 ms at the third, 5000 ms at the
            // seventh; a DataSourceError with 2000 is still retried.
            RetryAction a = pd.onManifestLoadError(l, 0, 0, retried[i], counts[i]);
            assertTrue(a.isRetry());
            assertEquals(delays[i], a.retryDelayMs);
        }
        for (IOException e : new IOException[] {new MediaParseException("x"), new FileNotFoundException(),
                new InvalidResponseException(), new LoaderFailure(null), new IOException(new DataSourceError(2008))}) {
            // Each gives Loader.NO_RETRY, including a DataSourceError 2008 that is only the cause
            // of a plain IOException, so causes are inspected too.
            assertSame(Loader.NO_RETRY, pd.onManifestLoadError(l, 0, 0, e, 1));
        }
        pd.onLoadCancelled(l, 0, 0, false);
        // Retried errors report false; six true reports are expected across the five refused
        // errors and the cancellation.
        assertEquals(3, Collections.frequency(events, "error 4 false"));
        assertEquals(6, Collections.frequency(events, "error 4 true"));
    }

    @Test
    public void audioAttributesBuilderMapsUsage16To12() {
        for (int usage : new int[] {16, 1}) {
            // Usage 16 comes back as 12 in the built AudioAttributes, while usage 1 passes through
            // unchanged.
            assertEquals(usage == 16 ? 12 : usage, ((AudioAttributesImplApi21) new TypedDelegate(15).withUsage(usage)
                    .buildAudioAttributes()).getAudioAttributes().getUsage());
        }
    }

    @Test
    public void sinkErrorReachesListenerOnHandler() {
        List<Exception> got = new ArrayList<>();
        Exception e = new Exception();
        new TypedDelegate(0, new AudioRenderer(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), got::add)))
                .reportSinkError(e);
        // With a main-looper handler, reporting the error does not call the listener at once.
        assertTrue(got.isEmpty());
        new TypedDelegate(0, new AudioRenderer(new AudioEventDispatcher(null, got::add))).reportSinkError(e);
        looper.idle();
        // After idling, one delivery is expected from the two reports, with two log entries under
        // MediaCodecAudioRenderer.
        assertEquals(List.of(e), got);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    public void singleCueTimelineAndSingleSegmentIndex() {
        List<String> cues = List.of("cue");
        PluginDispatcher t = new PluginDispatcher(0, cues);
        // Time 0 returns the very same list; a time before 0 gives an empty list.
        assertSame(cues, t.getCues(0));
        assertTrue(t.getCues(-1).isEmpty());
        // A time before 0 gives index 0, and time 0 itself gives -1.
        assertEquals(0, t.getIndexForTime(-1));
        assertEquals(-1, t.getIndexForTime(0));
        assertEquals(0, t.getSeekOffset(0));
        // Only index 0 has a seek offset; index 1 throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> t.getSeekOffset(1));
        SegmentUri uri = new SegmentUri();
        PluginDispatcher s = new PluginDispatcher(0, uri);
        // The same SegmentUri comes back whatever the segment number.
        assertSame(uri, s.getMediaPeriod(5));
        assertEquals(7, s.getClampedOffset(3, 7));
    }

    @Test
    public void audioSettingsBuildAttributes() {
        AudioSettings s = new AudioSettings();
        s.contentType = 2;
        s.flags = 1;
        s.usage = 1;
        // A PluginDispatcher built from AudioSettings holds the AudioAttributes made from them as
        // its target.
        AudioAttributes a = (AudioAttributes) new PluginDispatcher(s).target;
        assertEquals(2, a.getContentType());
        assertEquals(1, a.getFlags());
        assertEquals(1, a.getUsage());
        // Capture policy and spatialization are not set in AudioSettings; 1 and 0 are Android's
        // ALLOW_CAPTURE_BY_ALL and SPATIALIZATION_BEHAVIOR_AUTO.
        assertEquals(1, a.getAllowedCapturePolicy());
        assertEquals(0, a.getSpatializationBehavior());
    }

    @Test
    public void defaultTimelineIsUnsupported() {
        PluginDispatcher d = new PluginDispatcher(0);
        MediaEntry entry = new MediaEntry();
        // Null properties make getDefaultTimeline throw NullPointerException.
        assertThrows(NullPointerException.class, () -> d.getDefaultTimeline(entry));
        entry.properties = new Object();
        // Any non-null properties, here a bare Object, give SessionManager.UNSUPPORTED.
        assertSame(SessionManager.UNSUPPORTED, d.getDefaultTimeline(entry));
    }

    @Test
    public void intConstructorKinds() {
        // The int alone decides the target: null for 10, a plain Object for 28, PlaybackParams of
        // kind 5, value 1.0 and flag false for 29, an empty HashMap for 0.
        assertNull(new PluginDispatcher(10).target);
        assertEquals(Object.class, new PluginDispatcher(28).target.getClass());
        PlaybackParams p = (PlaybackParams) new PluginDispatcher(29).target;
        assertEquals("5 1.0 false", p.kind + " " + p.value + " " + p.flag);
        assertEquals(new HashMap<>(), new PluginDispatcher(0).target);
    }
}
