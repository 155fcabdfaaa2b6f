/*
 * Feeds method calls to channel handlers and checks the answers Replies collects: system calls
 * acting on a real HostActivity (clipboard, orientation, UI mode, back handling, pop), malformed
 * arguments, text processing, text input, platform views, restoration data, spell checking and
 * accessibility messages. Each handler is a TypedDelegate or PluginDispatcher over a ChannelHost,
 * ChannelHandler, RestorationState or binding that carries the object receiving the call. The call
 * helper insists on exactly one answer per call, so a handler that replies twice or not at all
 * fails even where the value goes unchecked.
 */
package app.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.util.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.camera.core.impl.T_2;
import app.platform.bridge.*;
import app.platform.bridge2.PluginDispatcher;
import channels.RestorationState;
import embedding.FragmentHost;
import host.HostActivity;
import io.flutter.plugin.editing.*;
import io.flutter.plugin.platform.*;
import io.flutter.view.*;
import messaging.Call;
import messaging.CallHandler;
import plugin.ActivityBridge;
import support.Replies;
import systemchannel.ReplyCallback;
import systemchannel.UiMode;
import textprocessing.TextActions;

@RunWith(RobolectricTestRunner.class)
public class PlatformCallsTest {
    /**
     * Replies.only throws AssertionError unless exactly one answer was recorded.
     */
    private static Object call(CallHandler h, String method, Object args) {
        Replies r = new Replies();
        h.onMethodCall(new Call(method, args), r);
        return r.only();
    }

    /** Exactly one answer, an error. */
    private static void fails(CallHandler h, String method, Object args) {
        // Replies records an error as ["error", code, message], so element 0 tells an error from a
        // value.
        assertEquals("error", ((List) call(h, method, args)).get(0));
    }

    private static ChannelHandler holder(Object handler) {
        ChannelHandler c = new ChannelHandler(0);
        c.handler = handler;
        return c;
    }

    private static HostActivity activity() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist for the UI calls.
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void platformCallsActOnTheActivity() throws Exception {
        HostActivity a = activity();
        Bundle args = new Bundle();
        // Passed to the fragment whose backHandler the setFrameworkHandlesBack call enables below.
        args.putBoolean("should_automatically_handle_on_back_pressed", true);
        FragmentHost fragment = new FragmentHost(args);
        ChannelHost host = new ChannelHost();
        host.handler = new n_2(new ActivityBridge(a, fragment));
        TypedDelegate td = new TypedDelegate(6, host);
        // setData answers null on success; the text is then read back by getData and reported by
        // hasStrings.
        assertNull(call(td, "Clipboard.setData", new JSONObject("{\"text\":\"hi\"}")));
        assertEquals("hi", ((JSONObject) call(td, "Clipboard.getData", "text/plain")).getString("text"));
        assertTrue(((JSONObject) call(td, "Clipboard.hasStrings", null)).getBoolean("value"));
        // Several orientations: the first one requested (portraitDown, 9) is taken.
        call(td, "SystemChrome.setPreferredOrientations", new JSONArray("[\"DeviceOrientation.portraitDown\",\"DeviceOrientation.landscapeLeft\"]"));
        assertEquals(9, a.getRequestedOrientation());
        call(td, "SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
        // The decor view's system UI visibility is set to exactly the flags of UiMode.IMMERSIVE.
        assertEquals(UiMode.IMMERSIVE.flags, a.getWindow().getDecorView().getSystemUiVisibility());
        call(td, "SystemNavigator.setFrameworkHandlesBack", true);
        assertTrue(fragment.backHandler.enabled);
        // pop answers null and finishes the activity.
        assertNull(call(td, "SystemNavigator.pop", null));
        assertTrue(a.isFinishing());
        // An unknown method gets notImplemented, not an error.
        assertEquals("notImplemented", call(td, "Nope", null));
    }

    @Test
    public void platformCallsAnswerBadArgumentsWithOneError() throws Exception {
        ChannelHost host = new ChannelHost();
        host.handler = new n_2(new ActivityBridge(activity(), null));
        TypedDelegate td = new TypedDelegate(6, host);
        // Each of these calls must get exactly one answer, an error.
        fails(td, "SystemSound.play", "SystemSoundType.beep");
        fails(td, "SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.left\"]"));
        // Once an error, then a success too, before the mend.
        fails(td, "Clipboard.getData", "image/png");
        // No "text": the outer JSON error reply.
        fails(td, "Clipboard.setData", new JSONObject());
    }

    @Test
    public void processTextCallsReachTheTextActions() {
        ChannelHost host = new ChannelHost();
        // Answers queries with a fixed map and joins id and text on success; a read-only request
        // throws, so the handler's exception can be seen turning into one error answer.
        host.handler = new TextActions() {
            public HashMap queryActions() {
                return new HashMap<>(Map.of("id", "Upper"));
            }

            public void processAction(String id, String text, boolean readOnly, ReplyCallback r) {
                if (readOnly) {
                    throw new IllegalStateException("read only");
                }
                r.success(id + text);
            }
        };
        TypedDelegate td = new TypedDelegate(0, host);
        assertEquals(Map.of("id", "Upper"), call(td, "ProcessText.queryTextActions", null));
        // Arguments arrive as a list of id, text and read-only flag, so "id" and "ab" give "idab".
        assertEquals("idab", call(td, "ProcessText.processTextAction", new ArrayList<>(List.of("id", "ab", false))));
        fails(td, "ProcessText.processTextAction", new ArrayList<>(List.of("id", "ab", true)));
        assertEquals("notImplemented", call(td, "Nope", null));
    }

    @Test
    public void textInputCallsSetTargetStateAndFocus() throws Exception {
        HostActivity a = activity();
        View v = new View(a);
        // The view must be focusable in touch mode for show to give it focus.
        v.setFocusableInTouchMode(true);
        a.setContentView(v);
        j plugin = new j(v);
        PluginDispatcher pd = new PluginDispatcher(0, holder(new T_2(plugin)));
        // A client call is [client id, configuration], with %s taking the input type name.
        String client = "[3,{\"inputType\":{\"name\":\"TextInputType.%s\"}}]";
        assertNull(call(pd, "TextInput.setClient", new JSONArray(String.format(client, "emailAddress"))));
        // The client id 3 from the arguments is stored with type FRAMEWORK_CLIENT.
        assertEquals(3, plugin.e.id);
        assertEquals(i_2.FRAMEWORK_CLIENT, plugin.e.type);
        assertNull(call(pd, "TextInput.show", null));
        // show focuses the view and opens the soft keyboard.
        assertTrue(v.isFocused());
        InputMethodManager imm = a.getSystemService(InputMethodManager.class);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Input type none: show hides the keyboard.
        call(pd, "TextInput.setClient", new JSONArray(String.format(client, "none")));
        call(pd, "TextInput.show", null);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        call(pd, "TextInput.setEditingState", new JSONObject("{\"text\":\"ab\",\"selectionBase\":1,\"selectionExtent\":2,\"composingBase\":-1,\"composingExtent\":-1}"));
        assertEquals("ab", plugin.h.state.text);
        call(pd, "TextInput.clearClient", null);
        // clearClient sets the type back to NO_TARGET.
        assertEquals(i_2.NO_TARGET, plugin.e.type);
        // An unknown input type name, and an editing state without its selection and composing
        // fields, each get one error.
        fails(pd, "TextInput.setClient", new JSONArray(String.format(client, "bogus")));
        fails(pd, "TextInput.setEditingState", new JSONObject("{\"text\":\"ab\"}"));
    }

    @Test
    public void platformViewCallsKeepViewsById() {
        p_2 views = new p_2();
        PluginDispatcher pd = new PluginDispatcher(6, holder(new n_2(views)));
        // A mutable map, so id and hybrid can be changed for the later creation.
        Map<String, Object> create = new HashMap<>(Map.of("id", 1, "viewType", "v", "width", 10.0, "height", 20.0, "direction", 0));
        // The first creation of id 1 answers 0L; creating id 1 again is refused with an error.
        assertEquals(0L, call(pd, "create", create));
        fails(pd, "create", create);
        create.put("id", 3);
        create.put("hybrid", true);
        // A hybrid view with id 3 answers null instead of a number.
        assertNull(call(pd, "create", create));
        // resize answers with the new size and stores it on the view, height 6.0 here.
        assertEquals(Map.of("width", 5.0, "height", 6.0), call(pd, "resize", Map.of("id", 1, "width", 5.0, "height", 6.0)));
        assertEquals(6.0, views.views.get(1).height, 0);
        assertNull(call(pd, "dispose", Map.of("id", 1)));
        // Disposing id 1 leaves only view 3, and offsetting the disposed id 1 is an error.
        assertEquals(Set.of(3), views.views.keySet());
        fails(pd, "offset", Map.of("id", 1, "top", 1.0, "left", 2.0));
    }

    @Test
    public void restorationPutsGetsAndParksAGet() {
        RestorationState state = new RestorationState();
        PluginDispatcher pd = new PluginDispatcher(7, state);
        byte[] data = {1, 2};
        assertNull(call(pd, "put", data));
        // get reports restoration enabled with the very array put, which Map.equals matches only
        // by identity.
        assertEquals(Map.of("enabled", true, "data", data), call(pd, "get", null));
        state.waitForData = true;
        Replies r = new Replies();
        pd.onMethodCall(new Call("get", null), r);
        // With waitForData set, get does not answer yet.
        assertEquals(List.of(), r.answers);
        // The unanswered Replies is kept as pendingResult for a later answer.
        assertSame(r, state.pendingResult);
    }

    @Test
    public void spellCheckHandsTheCallToTheChecker() {
        SpellCheckBinding binding = new SpellCheckBinding();
        binding.checker = (g_2) (locale, text, r) -> r.success(locale + ":" + text);
        PluginDispatcher pd = new PluginDispatcher(8, binding);
        // The argument list is locale then text, which the checker joins with a colon.
        assertEquals("en:teh", call(pd, "SpellCheck.initiateSpellCheck", new ArrayList<>(List.of("en", "teh"))));
        assertEquals("notImplemented", call(pd, "Nope", null));
    }

    @Test
    public void accessibilityMessagesSendEventsAndReplyOnce() {
        List<AccessibilityEvent> sent = new ArrayList<>();
        // Overriding requestSendAccessibilityEvent records each event a child sends up instead of
        // passing it on.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return sent.add(event);
            }
        };
        View v = new View(parent.getContext());
        parent.addView(v);
        Binding binding = new Binding();
        binding.accessibilityDelegate = new b_2(new q_2(v));
        PluginDispatcher pd = new PluginDispatcher(0, binding);
        Replies r = new Replies();
        // A tap with node id 5 sends one click event.
        pd.handleAccessibilityMessage(new HashMap<>(Map.of("type", "tap", "nodeId", 5)), holder(r));
        // No nodeId: acknowledged, no event.
        pd.handleAccessibilityMessage(new HashMap<>(Map.of("type", "focus")), holder(r));
        // Arrays.asList because List.of rejects nulls; each message is acknowledged with a null
        // answer.
        assertEquals(Arrays.asList(null, null), r.answers);
        assertEquals(1, sent.size());
        // Only the tap produced an event, of type TYPE_VIEW_CLICKED.
        assertEquals(AccessibilityEvent.TYPE_VIEW_CLICKED, sent.get(0).getEventType());
    }
}
