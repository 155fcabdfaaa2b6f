/*
 * Robolectric tests of camera support reached through TypedDelegate and PluginDispatcher, whose
 * behaviour depends on the kind number and target given to their constructors. They cover future
 * callbacks, an image reader wrapper, config lookups over empty and populated maps, future
 * chaining, frame delivery to a processor, plane reads, a size value type and quirk lookups. The
 * shared log list records the order in which callbacks fire and images close.
 */
package app.platform;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.*;
import android.util.*;
import android.view.Surface;
import androidx.camera.core.impl.*;
import app.platform.bridge.*;
import app.platform.bridge2.PluginDispatcher;
import capture.ImageFrame;
import com.google.android.gms.internal.measurement.L1_2;
import concurrent.Completer;
import config.*;
import futures.*;
import imaging.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import quirks.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    final List<Object> log = new ArrayList<>();
    final c_2 key = new c_2("x");

    /**
     * Closing such an image appends its name to log, so log shows which images were closed and in
     * what order.
     */
    ImageHandle image(String name) {
        return () -> log.add(name);
    }

    @Test
    public void futureCallbacks() {
        Completer done = new Completer();
        // Once a Completer holds a result, a later failure neither replaces it nor records a
        // failure.
        new TypedDelegate(0, done).onResult("v");
        new TypedDelegate(0, done).onFailure(new Exception());
        assertEquals("v", done.result);
        assertNull(done.failure);
        Completer failed = new Completer();
        Exception e = new Exception();
        new TypedDelegate(0, failed).onFailure(e);
        assertSame(e, failed.failure);
        // With kind 14 over an image, onResult and onFailure together close it exactly once.
        TypedDelegate frame = new TypedDelegate(14, image("closed"));
        frame.onResult(null);
        frame.onFailure(e);
        assertEquals(List.of("closed"), log);
    }

    @Test
    public void readerWrapper() {
        ImageFrame[] frame = {null};
        DeferredTask[] task = {null};
        Surface surface = new Surface(new SurfaceTexture(0));
        // Stub reader that logs its listener's executor, l and close, and returns fixed sizes 1 to
        // 4 and one surface.
        L1_2 reader = new L1_2() {
            public ImageFrame D() { return frame[0]; }
            public void I(DeferredTask t, Executor e) { task[0] = t; log.add(e); }
            public ImageFrame acquireLatestImage() { return frame[0]; }
            public int b() { return 1; }
            public void close() { log.add("close"); }
            public int getHeight() { return 2; }
            public Surface getSurface() { return surface; }
            public int getWidth() { return 3; }
            public void l() { log.add("l"); }
            public int u() { return 4; }
        };
        TypedDelegate w = new TypedDelegate(0, reader);
        Executor ex = Runnable::run;
        // Registering passes a DeferredTask and the executor through to the reader, which logs the
        // executor first.
        w.I(log::add, ex);
        // Firing the task hands the wrapper w, not the reader, to the listener, so log receives w.
        task[0].accept(reader);
        w.l();
        w.close();
        // The expected order is executor, wrapper, then l and close forwarded to the reader.
        assertEquals(List.of(ex, w, "l", "close"), log);
        assertEquals(List.of(1, 2, 3, 4), List.of(w.b(), w.getHeight(), w.getWidth(), w.u()));
        assertSame(surface, w.getSurface());
        // With no frame available, both acquire calls return null.
        assertNull(w.D());
        assertNull(w.acquireLatestImage());
        // As written, a frame from the reader ends in an exception.
        frame[0] = image("f");
        assertThrows(IllegalStateException.class, w::D);
        assertThrows(IllegalStateException.class, w::acquireLatestImage);
    }

    @Test
    public void emptyBundleReads() {
        // A null target behaves as empty: three reads throw IllegalArgumentException, d0 returns
        // its default "d", i is false, and both sets are empty.
        TypedDelegate c = new TypedDelegate(0, null);
        assertThrows(IllegalArgumentException.class, () -> c.F(key));
        assertThrows(IllegalArgumentException.class, () -> c.c0(key));
        assertThrows(IllegalArgumentException.class, () -> c.n(key, new z_2()));
        assertEquals("d", c.d0(key, "d"));
        assertFalse(c.i(key));
        assertTrue(c.H().isEmpty() && c.R(key).isEmpty());
    }

    @Test
    public void targetConfigReads() {
        z_2 high = new z_2(), low = new z_2();
        // LinkedHashMap keeps insertion order, so high, holding "a", is the first entry.
        Map<z_2, Object> values = new LinkedHashMap<>();
        values.put(high, "a");
        values.put(low, "b");
        PluginDispatcher c = new PluginDispatcher(0, new P_2(Map.of(key, values)));
        // Without an explicit z_2, F, c0 and d0 all resolve to the first entry, high.
        assertEquals("a", c.F(key));
        assertSame(high, c.c0(key));
        assertEquals("b", c.n(key, low));
        // A z_2 absent from the map throws even though the key itself exists.
        assertThrows(IllegalArgumentException.class, () -> c.n(key, new z_2()));
        assertEquals("a", c.d0(key, "d"));
        assertTrue(c.i(key));
        assertEquals(Set.of(key), c.H());
        assertEquals(Set.of(high, low), c.R(key));
        // a0 passes each key to the given callback; here there is only key.
        c.a0(log::add);
        assertEquals(List.of(key), log);
    }

    @Test
    public void futureResultAndCompleteInner() {
        Chain chain = new Chain();
        PluginDispatcher chained = new PluginDispatcher(21, chain);
        Completer c = new Completer();
        // Kind 21 over a Chain accepts one Completer and describes itself as FutureChain around
        // the chain; a second Completer throws.
        assertEquals("FutureChain[" + chain + "]", chained.setFutureResult(c));
        assertThrows(IllegalStateException.class, () -> chained.setFutureResult(new Completer()));
        assertSame(c, chain.completer);
        ListAggregate list = new ListAggregate();
        PluginDispatcher listed = new PluginDispatcher(0, list);
        // Kind 0 over a ListAggregate puts the dispatcher itself, not the list, in its
        // description.
        assertEquals("ListFuture[" + listed + "]", listed.setFutureResult(c));
        assertSame(c, list.completer);
        PluginDispatcher outer = new PluginDispatcher(16);
        // Kind 16 with no target builds a nested dispatcher whose target is a Completion, and
        // completeInner marks that Completion done.
        outer.completeInner();
        assertTrue(((Completion) ((PluginDispatcher) outer.target).target).done);
    }

    @Test
    public void frameResults() {
        // The consumer is log::add, so images forwarded to the processor land in log.
        FrameProcessor processor = new FrameProcessor(log::add);
        Binding binding = new Binding();
        binding.processor = processor;
        PluginDispatcher frames = new PluginDispatcher(0, binding);
        ImageHandle first = image("first");
        frames.onResult(first);
        // After closed is set, a late image is closed instead of forwarded, which logs "late".
        processor.closed.set(true);
        frames.onResult(image("late"));
        // Kind 14 with a null target accepts onResult(null) without throwing or logging.
        new PluginDispatcher(14, null).onResult(null);
        // Kind 14 over a SurfaceHandle closes it on failure, which logs "surface".
        new PluginDispatcher(14, (SurfaceHandle) () -> log.add("surface")).onFailure(null);
        assertEquals(List.of(first, "late", "surface"), log);
        Exception e = new Exception();
        // With kind 0 and no binding, a failure is logged with its throwable under the
        // SurfaceProcessorNode tag.
        new PluginDispatcher(0, null).onFailure(e);
        assertSame(e, ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).throwable);
    }

    @Test
    public void planeReads() {
        ByteBuffer buffer = ByteBuffer.allocate(1);
        TypedDelegate plane = new TypedDelegate(0, new Image.Plane() {
            public int getRowStride() { return 8; }
            public int getPixelStride() { return 2; }
            public ByteBuffer getBuffer() { return buffer; }
        });
        // Buffer, pixel stride 2 and row stride 8 pass straight through from the plane.
        assertSame(buffer, plane.getPlaneBuffer());
        assertEquals(2, plane.readPixelStride());
        assertEquals(8, plane.readRowStride());
    }

    @Test
    public void sizeInfoWrapper() {
        SizeInfo same = new SizeInfo(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        PluginDispatcher size = new PluginDispatcher(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        // Same hash as a SizeInfo with equal fields, yet equals is false for that SizeInfo;
        // equality also requires every field, so a null rect differs.
        assertEquals(same.hashCode(), size.hashCode());
        assertTrue(size.equals(new PluginDispatcher(new Size(4, 3), new Rect(0, 0, 4, 3), 90)));
        assertFalse(size.equals(new PluginDispatcher(new Size(4, 3), null, 90)) || size.equals(same));
        // toString prints the size as widthxheight and the rect in Rect's own format.
        assertEquals("SizeInfo{size=4x3, rect=Rect(0, 0 - 4, 3), value=90}", size.toString());
    }

    @Test
    public void otherConstructorsAndQuirks() {
        // Kinds 15, 29, 25 and 26 each create a new instance of their type.
        assertTrue(new TypedDelegate(15).delegate instanceof AudioAttributes.Builder && new TypedDelegate(29).delegate instanceof d_2);
        assertTrue(new TypedDelegate(25).delegate instanceof SparseArray && new TypedDelegate(26).delegate instanceof SparseIntArray);
        // With the default quirk registry, kind 0 leaves delegate null.
        assertNull(new TypedDelegate(0).delegate);
        UUID id = UUID.randomUUID();
        // This constructor stores the given UUID by identity.
        assertSame(id, new TypedDelegate(id, 1, null).delegate);
        CameraQuirk quirk = new CameraQuirk();
        // The T_2 constructor picks the CameraQuirk out of a mixed list.
        assertSame(quirk, new TypedDelegate(new T_2(List.of(new Object(), quirk))).delegate);
        // QuirkRegistry.quirks is static, so it is saved and restored in finally to keep other
        // tests unaffected.
        T_2 saved = QuirkRegistry.quirks;
        deps.DeviceQuirk device = new deps.DeviceQuirk();
        QuirkRegistry.quirks = new T_2(List.of(device));
        try {
            // With a DeviceQuirk registered, kind 0 returns it, kind 17 finds nothing, and
            // PluginDispatcher kind 10 targets it.
            assertSame(device, new TypedDelegate(0).delegate);
            assertNull(new TypedDelegate(17).delegate);
            assertSame(device, new PluginDispatcher(10).target);
        } finally {
            QuirkRegistry.quirks = saved;
        }
    }
}
