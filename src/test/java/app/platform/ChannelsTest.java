/*
 * Robolectric tests that drive platform channels through a TestEngine. They check round trips of
 * the standard binary codec and the JSON codec, and the mouse cursor, keyboard and scribe
 * channels. Each channel object is created over the engine and answers calls sent on its channel
 * name. Tests send encoded calls and check the decoded replies, including that nothing is sent
 * back while no handler or view is set.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.PointerIcon;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.platform.bridge.CallbackAdapter;
import app.platform.bridge.TypedDelegate;
import app.platform.bridge2.PluginDispatcher;
import channel.DefaultCodec;
import cursor.CursorChannel;
import messaging.Call;
import messaging.Codecs;
import messaging.Messenger;
import support.TestEngine;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final TestEngine engine = new TestEngine();
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void standardCodecRoundTripsEveryValueType() {
        // One value of each supported type, including a long that needs more than 32 bits and a
        // non-ASCII string.
        List<Object> values = Arrays.asList(null, true, false, 7, 1L << 40, 2.5, "é", new byte[] {1, 2}, List.of(1), Map.of("k", "v"));
        List<Object> decoded = (List<Object>) Codecs.standard.decodeValue(Codecs.standard.encodeValue(values));
        // List.equals compares arrays by identity, so the bytes are checked with assertArrayEquals
        // and then nulled in both lists before the list comparison.
        assertArrayEquals(new byte[] {1, 2}, (byte[]) decoded.get(7));
        decoded.set(7, null);
        values.set(7, null);
        assertEquals(values, decoded);
        // An unsupported object fails on encode, and an unknown type byte 42 fails on decode.
        assertThrows(IllegalArgumentException.class, () -> Codecs.standard.encodeValue(new Object()));
        assertThrows(IllegalArgumentException.class, () -> Codecs.standard.decodeValue(ByteBuffer.wrap(new byte[] {42})));
    }

    @Test
    public void jsonCodecRoundTripsValuesAndRejectsBadCalls() {
        Object decoded = DefaultCodec.INSTANCE.decodeValue(DefaultCodec.INSTANCE.encodeValue(Map.of("a", Arrays.asList(1, true, "s", null, 2.5))));
        // Decoding yields JSON objects rather than Java collections, so the check compares
        // toString; the null survives inside the array.
        assertEquals("{\"a\":[1,true,\"s\",null,2.5]}", decoded.toString());
        // The embedded quote is escaped on encode and restored on decode.
        assertEquals("x\"y", DefaultCodec.INSTANCE.decodeValue(DefaultCodec.INSTANCE.encodeValue("x\"y")));
        // A truncated JSON array is rejected as a call with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> DefaultCodec.INSTANCE.decodeCall(ByteBuffer.wrap("[1".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void mouseCursorCallsReachTheCursorHandler() {
        PluginDispatcher cursor = new PluginDispatcher(engine);
        String channel = "flutter/mousecursor";
        // Before a handler is set, the call gets no reply at all, not even null.
        engine.send(channel, Codecs.standard.encodeCall(new Call("activateSystemCursor", Map.of("kind", "click"))), engine.replies::add);
        assertTrue("no handler: no reply", engine.replies.isEmpty());

        ((CursorChannel) cursor.target).handler = new CallbackAdapter(5, new TypedDelegate(0, view));
        // A success reply decodes as the one-element list [true].
        assertEquals(List.of(true), engine.call(channel, Codecs.standard, "activateSystemCursor", Map.of("kind", "click")));
        assertEquals(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_HAND), view.getPointerIcon());
        // An unrecognised cursor kind falls back to the arrow icon.
        engine.call(channel, Codecs.standard, "activateSystemCursor", Map.of("kind", "unknown"));
        assertEquals(PointerIcon.getSystemIcon(view.getContext(), PointerIcon.TYPE_ARROW), view.getPointerIcon());

        // Arguments sent as a list instead of a map produce an error envelope whose message starts
        // with "Unhandled error: ".
        List<?> error = (List<?>) engine.call(channel, Codecs.standard, "activateSystemCursor", List.of("click"));
        assertEquals("error", error.get(0));
        assertTrue(((String) error.get(1)).startsWith("Unhandled error: "));
    }

    @Test
    public void keyboardStateComesFromTheDispatchersTarget() {
        PluginDispatcher keyboard = new PluginDispatcher((Messenger) engine);
        // The reply carries the dispatcher's target map, which is empty at first and returned
        // unchanged once replaced.
        assertEquals(List.of(Map.of()), engine.call("flutter/keyboard", Codecs.standard, "getKeyboardState", null));
        keyboard.target = Map.of(0x70004L, 0x61L);
        assertEquals(List.of(Map.of(0x70004L, 0x61L)), engine.call("flutter/keyboard", Codecs.standard, "getKeyboardState", null));
        // An unknown method gets a null reply.
        assertNull(engine.call("flutter/keyboard", Codecs.standard, "other", null));
    }

    @Test
    public void scribeAnswersThroughTheHeldViewsInputMethodManager() throws Exception {
        TypedDelegate scribe = new TypedDelegate(engine);
        // Without a view, the scribe channel sends no reply.
        engine.send("flutter/scribe", DefaultCodec.INSTANCE.encodeCall(new Call("Scribe.isFeatureAvailable", null)), engine.replies::add);
        assertTrue("no view: no reply", engine.replies.isEmpty());

        scribe.delegate = view;
        // With a view, the availability check answers false under Robolectric, starting
        // handwriting answers JSONObject.NULL, and an unknown method gets null.
        assertEquals(false, ((JSONArray) engine.call("flutter/scribe", DefaultCodec.INSTANCE, "Scribe.isStylusHandwritingAvailable", null)).get(0));
        assertEquals(JSONObject.NULL, ((JSONArray) engine.call("flutter/scribe", DefaultCodec.INSTANCE, "Scribe.startStylusHandwriting", null)).get(0));
        assertNull(engine.call("flutter/scribe", DefaultCodec.INSTANCE, "Scribe.other", null));
    }
}
