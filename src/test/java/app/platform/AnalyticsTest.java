/*
 * Robolectric tests of analytics behaviour reached through TypedDelegate and PluginDispatcher.
 * They cover consent codes, one-time clearing of restored preferences, the events database and its
 * upgrade, log formatting, event logging and background recording, stored messaging payloads, and
 * transport contexts. Each test builds its own services on the Robolectric application context.
 * Tests share state through named SharedPreferences, and recording finishes asynchronously, so
 * awaitRecord polls for it.
 */
package app.platform;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import app.platform.bridge.*;
import app.platform.bridge2.PluginDispatcher;
import data.*;
import eventstore.SchemaManager;
import inject.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the single parameter "a"="1"; logEventRecordedOrQueued expects it serialized as
     * "app?a=1".
     */
    final Bundle b = new Bundle();

    { b.putString("a", "1"); }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    static void awaitRecord(TypedDelegate t) throws InterruptedException {
        // Polls every 10 ms for at most 500 tries, about 5 seconds. On timeout it returns quietly,
        // leaving the next assertion to report the failure.
        for (int i = 0; i < 500 && !t.hasRecordedTime(); i++) Thread.sleep(10);
    }

    @Test
    public void consentFromCode() {
        String out = "";
        for (String code : new String[] {"-", "+", "0", "1", "x", null, "11"}) {
            out += TypedDelegate.ofFirstChar(code).delegate + " ";
        }
        // "-", "x", null and the two-character "11" all give UNINITIALIZED; only "+", "0" and "1"
        // map to another value.
        assertEquals("UNINITIALIZED POLICY DENIED GRANTED UNINITIALIZED UNINITIALIZED UNINITIALIZED ", out);
    }

    @Test
    public void restoredPrefsClearedOnceThenKept() {
        SharedPreferences p = prefs("com.google.android.gms.appid");
        p.edit().putString("k", "v").commit();
        // The first construction empties the file. The second keeps the rewritten key, so clearing
        // happens only once.
        new TypedDelegate(app);
        assertTrue(p.getAll().isEmpty());
        p.edit().putString("k", "v").commit();
        new TypedDelegate(app);
        assertEquals("v", p.getString("k", null));
    }

    @Test
    public void eventsDatabaseAndUpgrade() {
        // Kind 0 over a ValueHolder yields a SchemaManager whose database starts at version 1.
        SchemaManager m = (SchemaManager) new TypedDelegate(0, new ValueHolder(app)).get();
        String name = "com.google.android.datatransport.events";
        assertEquals(name, m.getDatabaseName());
        SQLiteDatabase db = m.getWritableDatabase();
        assertEquals(1, db.getVersion());
        // Rows are inserted positionally, with three columns in events and two in event_payloads.
        db.execSQL("INSERT INTO events VALUES (?, ?, ?)", new Object[] {1, "e", 5});
        db.execSQL("INSERT INTO event_payloads VALUES (?, ?)", new Object[] {1, new byte[] {7}});
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        m.close();
        // Reopening the same database name at version 2 runs the upgrade, after which events has
        // no rows.
        db = new SchemaManager(2, app, name).getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events"));
    }

    @Test
    public void dispatchMessageLevelsFlagsAndArgs() {
        AnalyticsService s = new AnalyticsService(app);
        TypedDelegate d = new TypedDelegate(new LoggingComponent(s));
        // Expected text by argument count: one to three arguments are joined after ": ", while
        // zero and four give the bare message.
        String[] msgs = {"m", "m: a", "m: a, b", "m: a, b, c", "m"};
        // Levels 1 to 5 and an unknown one; every flag pair; zero to four arguments.
        int[] priority = {2, 6, 4, 3, 5, 4};
        for (int level = 1; level <= 6; level++) {
            for (int f = 0; f < 4; f++) {
                for (int n = 0; n < 5; n++) {
                    ShadowLog.clear();
                    // f > 1 and f % 2 == 1 cover all four flag combinations, and the expected line
                    // is the same for each.
                    d.dispatchMessage(level, "m", List.of("a", "b", "c", "d").subList(0, n), f > 1, f % 2 == 1);
                    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
                    // Each call must log exactly one line under the Analytics tag.
                    assertEquals(1, logs.size());
                    assertEquals(priority[level - 1] + msgs[n], logs.get(0).type + logs.get(0).msg);
                }
            }
        }
        // With the service's log removed, dispatch throws IllegalStateException instead of
        // logging.
        s.log = null;
        assertThrows(IllegalStateException.class, () -> d.dispatchMessage(1, "m", List.of(), false, false));
    }

    @Test
    public void logEventRecordedOrQueued() throws Exception {
        AnalyticsService s = new AnalyticsService(app);
        EventRecorder r = new EventRecorder(s);
        // An empty origin records one event whose origin and name together read "auto_err" rather
        // than the given "x". The params bundle is kept by identity and the timestamp is positive.
        new TypedDelegate(r).logEvent("", "x", b);
        Bundle e = r.events.get(0);
        assertEquals("auto_err", e.getString("origin") + e.getString("name"));
        assertSame(b, e.getBundle("params"));
        assertTrue(e.getLong("timestamp") > 0);
        // A non-empty origin through EventRecorder throws, and the event count stays at 1.
        assertThrows(IllegalStateException.class, () -> new TypedDelegate(r).logEvent("app", "x", b));
        assertEquals(1, r.events.size());

        new TypedDelegate(new EventClient(s.scheduler, null)).logEvent("", "x", b);
        new TypedDelegate(new EventClient(s.scheduler, s)).logEvent("", "x", b);
        // The first Analytics line must be the error-priority (6) message naming event x.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Analytics").get(0);
        assertEquals("6AppId not known when logging event: x", item.type + item.msg);
        // A non-empty origin queues a record. awaitRecord waits on a fresh delegate over the same
        // service, and last_params then holds the origin followed by "?a=1".
        new TypedDelegate(new EventClient(s.scheduler, s)).logEvent("app", "x", b);
        awaitRecord(new TypedDelegate(0, s));
        assertEquals("app?a=1", prefs("app.platform.analytics").getString("last_params", null));
    }

    @Test
    public void recordEventParamsWorkerDisabledAndRefresh() throws Exception {
        AnalyticsService s = new AnalyticsService(app);
        AnalyticsService off = new AnalyticsService(app);
        TypedDelegate t = new TypedDelegate(0, s);
        // Calling recordEventParams directly with kind 0 throws, and no record time or refresh is
        // reported yet.
        assertThrows(IllegalStateException.class, () -> t.recordEventParams("app", b));
        assertFalse(t.hasRecordedTime());
        assertFalse(t.shouldRefresh());
        // off is disabled but shares s's scheduler and writes to its own "off" preferences, so its
        // task runs on the same worker ahead of s's task.
        off.disabled = true;
        off.scheduler = s.scheduler;
        off.prefs = new StoredPrefs(prefs("off"));
        // One worker runs the tasks in order: once s has recorded, the disabled one has run.
        new TypedDelegate(new EventClient(s.scheduler, off)).logEvent("app", "x", b);
        new TypedDelegate(new EventClient(s.scheduler, s)).logEvent("app", "x", b);
        awaitRecord(t);
        // The disabled service wrote nothing to its preferences.
        assertTrue(prefs("off").getAll().isEmpty());
        assertTrue(t.hasRecordedTime());
        assertFalse(t.shouldRefresh());
        // Backdating the last record time by 90,000,000 ms (25 hours) makes shouldRefresh true.
        // The refresh threshold therefore lies between zero and 25 hours.
        s.prefs.lastRecordTime.putLong(System.currentTimeMillis() - 90000000L);
        assertTrue(t.shouldRefresh());
        // With prefs removed, hasRecordedTime throws instead of returning false.
        s.prefs = null;
        assertThrows(IllegalStateException.class, t::hasRecordedTime);
    }

    @Test
    public void storedMessagesAndSession() {
        // Sets the static AppContext.context before the dispatcher singleton is fetched.
        AppContext.context = app;
        // Stores one valid JSON message under "t", a truncated one under "bad", and an id list
        // that ends with a comma.
        prefs("io.flutter.plugins.firebase.messaging").edit().putString("t", "{\"a\":1,\"to\":\"x\"}")
                .putString("bad", "{").putString("notification_ids", "t,bad,").commit();
        PluginDispatcher p = PluginDispatcher.getInstance();
        HashMap m = p.loadStoredMessage("t");
        // Loading wraps the fields under "message" and replaces the stored "to" value "x" with the
        // id "t".
        assertEquals(Map.of("message", Map.of("a", 1, "to", "t")), m);
        // Malformed JSON and an absent id both give null rather than throwing.
        assertNull(p.loadStoredMessage("bad"));
        assertNull(p.loadStoredMessage("none"));
        Session session = PluginDispatcher.buildSession(new SessionSource(m));
        // The session takes "to" as its target and the remaining fields, here {a=1}, as its data.
        assertEquals("t" + Map.of("a", 1), session.to + session.data);
        // Removing deletes the stored JSON and drops "t," from the id list, leaving "bad,".
        p.removeStoredMessage("t");
        assertNull(p.getPreferences().getString("t", null));
        assertEquals("bad,", p.getPreferences().getString("notification_ids", null));
    }

    @Test
    public void transportContextWithFreshClocks() {
        // Kind 0 over a ContextHolder builds a new TransportContext on each get: same Context,
        // uptime clock of kind 0, and fresh clock instances every time.
        PluginDispatcher p = new PluginDispatcher(0, new ContextHolder(app));
        TransportContext a = (TransportContext) p.get();
        TransportContext c = (TransportContext) p.get();
        assertSame(app, a.context);
        assertEquals(0, a.uptimeClock.kind);
        assertNotSame(a.wallClock, c.wallClock);
        assertNotSame(a.uptimeClock, c.uptimeClock);
    }
}
