/*
 * Routes many unrelated callbacks through one class: the int kind picks the role, and target holds
 * the object that role works on. Channel traffic arrives in onMethodCall and
 * handleAccessibilityMessage, where kind picks the text-input, platform-view, restoration or
 * spell-check handling and target is cast to that role's host. The loader callbacks drive a DASH
 * source's manifest refresh, clock sync and retry timing. Other methods give fixed index answers
 * or pass camera config lookups to ConfigSupport. The stored-message helpers share one lazily
 * opened SharedPreferences file. Each method assumes a fitting target, so calling one on the wrong
 * kind throws ClassCastException.
 */
package app.platform.bridge2;

import app.platform.bridge.Binding;
import app.platform.bridge.ChannelHandler;
import app.platform.bridge.MessageHandler;
import app.platform.bridge.ResponseHandler;
import app.platform.bridge.SpellCheckBinding;
import app.platform.bridge.TypedDelegate;

import channels.ChannelResult;
import channels.DisplayMode;
import channels.EditingState;
import channels.InputConfiguration;
import channels.InputKind;
import channels.ResizeCallback;
import channels.ResizeRequest;
import channels.RestorationState;
import channels.TouchEvent;
import channels.ViewCreationRequest;

import checks.Checker;

import clock.UptimeClock;
import clock.WallClock;

import concurrent.Completer;
import concurrent.Resolver;

import config.ConfigSupport;
import config.SizeInfo;
import config.SurfaceHandle;

import cursor.CursorChannel;

import data.AppContext;
import data.Session;
import data.SessionSource;

import dash.Manifest;
import dash.SegmentUri;
import dash.UtcTiming;

import deps.DeviceQuirk;
import deps.Registry;

import drm.SessionManager;

import engine.Engine;

import futures.Callback;
import futures.Chain;
import futures.ListAggregate;

import imaging.FrameProcessor;
import imaging.ImageHandle;

import inject.ContextHolder;
import inject.ValueProvider;

import loader.Loadable;
import loader.Loader;
import loader.LoaderCallback;
import loader.LoaderFailure;
import loader.ParsedLoadable;

import locale.LocaleHelper;

import media.Api29Audio;
import media.Api32Audio;
import media.AudioSettings;
import media.MediaEntry;
import media.MediaParseException;

import messaging.Call;
import messaging.CallHandler;
import messaging.CallResult;
import messaging.Channel;
import messaging.Codecs;
import messaging.FailureListener;
import messaging.Messenger;

import net.DataSourceError;
import net.InvalidResponseException;

import parsers.DateParser;

import playback.PlaybackParams;

import retry.RetryAction;

import source.LoadInfo;

import streaming.DashSource;
import streaming.IsoTimeParser;
import streaming.ManifestError;
import streaming.SegmentIndex;
import streaming.TimeCallback;

import support.CloseAction;
import support.ForwardAction;
import support.Sink;

import tasks.Completion;

import text.CueTimeline;

import transport.TransportContext;

import util.Checks;
import util.InputTarget;
import util.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.z_2;

import com.google.android.gms.internal.measurement.M1_2;

import io.flutter.view.q_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One type implements every listed interface, so each interface method either switches on kind or
 * casts target straight to the one type it expects.
 */
public class PluginDispatcher
        implements MessageHandler,
        FailureListener,
        CallHandler,
        U_2,
        Callback,
        CueTimeline,
        Resolver,
        ValueProvider,
        LoaderCallback,
        SegmentIndex
{
    public static volatile PluginDispatcher instance = null;
    /**
     * Created on the first getInstance call with kind 20, which leaves target null until
     * getPreferences fills it in.
     */
    public static PluginDispatcher cachedInstance;
    // Selects which of the merged roles this instance plays.
    public final int kind;

    /**
     * Holds the per-kind state: a channel host, DASH source, SizeInfo, preferences, list, or a
     * nested dispatcher. Its declared type is Object, so every read casts it.
     */
    public Object target;

    /**
     * Stores the given state as is, with no check that it fits the kind. A mismatch shows up only
     * later, as a ClassCastException in the method that casts target.
     */
    public PluginDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Unpacks the shape loadStoredMessage builds. It copies the map under "message" and removes
     * "to" from the copy, so the Session gets the recipient separately and the payload without it.
     * The getClass call throws NullPointerException on a null body before any map access.
     */
    public static Session buildSession(SessionSource body) {
        body.getClass();

        // Copying into a fresh HashMap means removing "to" never changes the caller's arguments
        // map.
        Map<String, Object> messageMap = new HashMap<>();
        messageMap.putAll((Map<String, Object>) body.arguments.get("message"));
        return new Session((String) messageMap.remove("to"), messageMap);
    }

    /**
     * The null check and assignment are not synchronized, so two threads on the first call can
     * each build an instance.
     */
    public static PluginDispatcher getInstance() {
        if(cachedInstance == null)
            cachedInstance = new PluginDispatcher(20);
        return cachedInstance;
    }

    /**
     * Kind 5 registers on "flutter/mousecursor" with the standard codec. The channel's state, a
     * CursorChannel whose handler is the cursor handler, lives in target, and a kind-5
     * TypedDelegate over it answers the calls.
     */
    public PluginDispatcher(Engine engine) {
        kind = 5;
        target = new CursorChannel();
        TypedDelegate forwarder = new TypedDelegate(5, target);
        new Channel(engine, "flutter/mousecursor", Codecs.standard, null).setHandler(forwarder);
    }

    /**
     * Converts a JSON array into a list and recurses through jsonObjectToMap for nested values.
     * For example, [1, [2], {"a": 3}] becomes a list holding 1, a list holding 2, and a map from
     * "a" to 3. Other values, including JSONObject.NULL, are added unchanged.
     */
    public static ArrayList<Object> jsonArrayToList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Mirrors jsonArrayToList for objects. Every key is copied, and nested arrays and objects are
     * converted recursively, so the result holds no org.json containers.
     */
    public static HashMap<String, Object> jsonObjectToMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Sets target for the kinds that need only a plain default. Any kind without its own case gets
     * an empty HashMap, so a kind with no matching branch still has a non-null target.
     */
    public PluginDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 10 takes the device quirk from the shared Registry instead of making a new one.
            case 10:
                DeviceQuirk quirk = (DeviceQuirk) Registry.INSTANCE.get(DeviceQuirk.class);
                target = quirk;
                return;
            // Kind 16 nests a kind-17 dispatcher, so its Completion sits two levels down;
            // completeInner reaches it through both targets.
            case 16:
                target = new PluginDispatcher(17);
                return;
            case 17:
                target = new Completion();
                return;
            // Kind 20 leaves target null on purpose, because getPreferences tests for null to open
            // the preferences file lazily.
            case 20:
                return;
            case 28:
                target = new Object();
                return;
            case 29:
                target = new PlaybackParams(5, 1.0F, false);
                return;
            default:
                target = new HashMap<>();
                return;
        }
    }

    /**
     * Only kinds 6, 7 and 8 have their own branches. Every other kind takes the default text-input
     * branch, which casts target to ChannelHandler.
     */
    @Override
    public void onMethodCall(Call methodCall, CallResult result) {
        switch (kind) {
            default:
                ChannelHandler textInputHost = (ChannelHandler) target;
                // While no handler is attached, the call returns without replying, so the caller's
                // result is never completed.
                if (textInputHost.handler == null) {
                    return;
                }
                String method = methodCall.method;
                method.getClass();
                Object arguments = methodCall.arguments;
                switch (method) {
                    // Arguments are a JSON array of client id and configuration object. Any JSON
                    // error or unknown field is returned as an "error" reply, not thrown.
                    case "TextInput.setClient":
                        try {
                            JSONArray args = (JSONArray) arguments;
                            int textInputClientId = args.getInt(0);
                            JSONObject jsonConfiguration = args.getJSONObject(1);
                            InputConfiguration config = InputConfiguration.fromJson(jsonConfiguration);
                            ((T_2) textInputHost.handler).l(textInputClientId, config);
                            ((ChannelResult) result).success(null);
                        }
                        catch (JSONException | NoSuchFieldException e) {
                            ((ChannelResult) result).error("error", e.getMessage(), null);
                        }
                        break;
                    // An input type of NONE means this client wants no keyboard, so show hides the
                    // soft input instead. Any other type, or no configuration yet, focuses the
                    // view and then asks for the keyboard.
                    case "TextInput.show":
                        {
                            io.flutter.plugin.editing.j inputPlugin = (io.flutter.plugin.editing.j) ((T_2) textInputHost.handler).Y;
                            View view = inputPlugin.a;
                            InputConfiguration configuration = inputPlugin.f;
                            InputMethodManager imm = inputPlugin.b;
                            if (configuration != null && configuration.inputType.type == InputKind.NONE) {
                                inputPlugin.d();
                                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            } else {
                                view.requestFocus();
                                imm.showSoftInput(view, 0);
                            }
                            ((ChannelResult) result).success(null);
                            break;
                        }
                    // For a physical-display platform-view target, hide skips the window-level
                    // keyboard hide that every other target gets.
                    case "TextInput.hide":
                        io.flutter.plugin.editing.j inputPlugin = (io.flutter.plugin.editing.j) ((T_2) textInputHost.handler).Y;
                        if (inputPlugin.e.type == io.flutter.plugin.editing.i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                            inputPlugin.d();
                        }
                        else {
                            inputPlugin.d();
                            IBinder windowToken = inputPlugin.a.getApplicationWindowToken();
                            inputPlugin.b.hideSoftInputFromWindow(windowToken, 0); // hide the software keyboard
                        }
                        ((ChannelResult) result).success(null);
                        break;
                    // usesVirtualDisplay is optional and defaults to false; only platformViewId is
                    // required, and a missing id gives an "error" reply.
                    case "TextInput.setPlatformViewClient":
                        try {
                            JSONObject args = (JSONObject) arguments;
                            int platformViewId = args.getInt("platformViewId");
                            boolean usesVirtualDisplay = args.optBoolean("usesVirtualDisplay", false);
                            ((T_2) textInputHost.handler).p(platformViewId, usesVirtualDisplay);
                            ((ChannelResult) result).success(null);
                        }
                        catch (JSONException e) {
                            ((ChannelResult) result).error("error", e.getMessage(), null);
                        }
                        break;
                    case "TextInput.setEditingState":
                        try {
                            JSONObject state = (JSONObject) arguments;
                            ((T_2) textInputHost.handler).o(EditingState.fromJson(state));
                            ((ChannelResult) result).success(null);
                        }
                        catch (JSONException e) {
                            ((ChannelResult) result).error("error", e.getMessage(), null);
                        }
                        break;
                    // Clearing is skipped when the current target is a virtual-display platform
                    // view, but the call still replies success.
                    case "TextInput.clearClient":
                        io.flutter.plugin.editing.j clientPlugin = (io.flutter.plugin.editing.j) ((T_2) textInputHost.handler).Y;
                        io.flutter.plugin.editing.i_2 virtualDisplay = io.flutter.plugin.editing.i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW;

                        if (clientPlugin.e.type != virtualDisplay) {
                            clientPlugin.h.e(clientPlugin);
                            clientPlugin.d();
                            clientPlugin.f = null;
                            clientPlugin.e(null);
                            io.flutter.plugin.editing.i_2 noTarget = io.flutter.plugin.editing.i_2.NO_TARGET;
                            // Resets the input target to NO_TARGET with id 0, after the
                            // configuration and the other per-client fields have been cleared
                            // above.
                            clientPlugin.e = new InputTarget(0, noTarget);
                            if (noTarget == virtualDisplay) {
                                clientPlugin.p = false;
                            }
                            clientPlugin.m = null;
                        }
                        ((ChannelResult) result).success(null);
                        break;
                    // The transform is read as exactly 16 doubles, a 4x4 matrix. If the array has
                    // fewer entries, getDouble throws and the call replies "error".
                    case "TextInput.setEditableSizeAndTransform":
                        try {
                            JSONObject arg = (JSONObject) arguments;
                            double width = arg.getDouble("width");
                            double height = arg.getDouble("height");
                            JSONArray jsonTransform = arg.getJSONArray("transform");
                            double[] transform = new double[16];
                            for (int i = 0; i < 16; i++) {
                                transform[i] = jsonTransform.getDouble(i);
                            }
                            ((T_2) textInputHost.handler).n(width, height, transform);
                            ((ChannelResult) result).success(null);
                        }
                        catch (JSONException e) {
                            ((ChannelResult) result).error("error", e.getMessage(), null);
                        }
                        break;
                    // Autofill exists only from API 26. Below that, and when either autofill field
                    // on the plugin is null, the call still replies success without notifying.
                    case "TextInput.requestAutofill":
                        T_2 autofillHandler = (T_2) textInputHost.handler;
                        int sdkVersion = Build.VERSION.SDK_INT;
                        io.flutter.plugin.editing.j autofillPlugin = (io.flutter.plugin.editing.j) autofillHandler.Y;

                        if (sdkVersion >= 26) {
                            if (autofillPlugin.c != null && autofillPlugin.g != null) {
                                String uniqueIdentifier = (String) autofillPlugin.f.autofill.uniqueId;
                                int[] viewLocation = new int[2];
                                View view = autofillPlugin.a;
                                view.getLocationOnScreen(viewLocation);
                                // Converts the editable rect from view coordinates to screen
                                // coordinates. For example, a rect of (10, 20, 110, 60) in a view
                                // at screen position (0, 200) becomes (10, 220, 110, 260).
                                Rect screenBounds = new Rect(autofillPlugin.m);
                                screenBounds.offset(viewLocation[0], viewLocation[1]);
                                // The virtual view id is the hash of the client's autofill unique
                                // id, so the same id always maps to the same virtual child.
                                autofillPlugin.c.notifyViewEntered(view, uniqueIdentifier.hashCode(), screenBounds);
                            }
                        } else {
                            autofillPlugin.getClass();
                        }
                        ((ChannelResult) result).success(null);
                        break;
                    // The boolean argument picks the outcome: true commits the autofill session
                    // and false cancels it. Below API 26, or without an AutofillManager, nothing
                    // happens apart from the success reply.
                    case "TextInput.finishAutofillContext":
                        T_2 contextHandler = (T_2) textInputHost.handler;
                        boolean shouldSave = (Boolean) arguments;
                        if (Build.VERSION.SDK_INT >= 26) {
                            AutofillManager autofillManager = ((io.flutter.plugin.editing.j) contextHandler.Y).c;
                            if (autofillManager != null) {
                                if (shouldSave) {
                                    autofillManager.commit();
                                } else {
                                    autofillManager.cancel();
                                }
                            }
                        } else {
                            contextHandler.getClass();
                        }
                        ((ChannelResult) result).success(null);
                        break;
                    case "TextInput.sendAppPrivateCommand":
                        try {
                            JSONObject commandArgs = (JSONObject) arguments;
                            String action = commandArgs.getString("action");
                            String data = commandArgs.getString("data");
                            // getString throws when "data" is missing, so the bundle stays null
                            // only for an empty string. Any non-empty value is wrapped under the
                            // key "data".
                            Bundle bundle = null;

                            if (data != null && !data.isEmpty()) {
                                bundle = new Bundle();
                                bundle.putString("data", data);
                            }

                            io.flutter.plugin.editing.j commandPlugin = (io.flutter.plugin.editing.j) ((T_2) textInputHost.handler).Y;
                            commandPlugin.b.sendAppPrivateCommand(commandPlugin.a, action, bundle);
                            ((ChannelResult) result).success(null);
                        } catch (JSONException e) {
                            ((ChannelResult) result).error("error", e.getMessage(), null);
                        }
                        break;
                    default:
                        ((ChannelResult) result).notImplemented();
                        break;
                }
                break;
            // Platform-view calls. Every branch catches IllegalStateException and replies "error"
            // with the full stack trace instead of only the message.
            case 6:
                ChannelHandler platformViewsHost = (ChannelHandler) target;
                if (platformViewsHost.handler == null) {
                    return;
                }
                String viewMethod = methodCall.method;
                viewMethod.getClass();
                Object viewArguments = methodCall.arguments;
                switch (viewMethod) {
                    // A missing "hybrid" key counts as false. "params", when present, is a byte
                    // array wrapped without copying into the buffer handed to the view.
                    case "create":
                        {
                            Map<String, Object> creationParams = (Map) viewArguments;
                            boolean useHybridComposition = creationParams.containsKey("hybrid") && ((Boolean) creationParams.get("hybrid")).booleanValue();
                            ByteBuffer paramData = creationParams.containsKey("params")
                                    ? ByteBuffer.wrap((byte[]) creationParams.get("params"))
                                    : null;
                            try {
                                ViewCreationRequest platformViewConfig;

                                // The hybrid path uses zero offsets and size, since no texture is
                                // made, and always replies null instead of a texture id.
                                if (useHybridComposition) {
                                    platformViewConfig = new ViewCreationRequest(
                                            (Integer) creationParams.get("id"),
                                            (String) creationParams.get("viewType"),
                                            0.0,
                                            0.0,
                                            0.0,
                                            0.0,
                                            (Integer) creationParams.get("direction"),
                                            DisplayMode.HYBRID_ONLY,
                                            paramData);

                                    io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).b;
                                    controller.getClass();
                                    io.flutter.plugin.platform.p_2.h(19);
                                    io.flutter.plugin.platform.p_2.e(controller, platformViewConfig);
                                    controller.f(platformViewConfig, false);
                                    io.flutter.plugin.platform.p_2.h(19);
                                    ((ChannelResult) result).success(null);
                                    break;
                                }

                                // Fallback to hybrid is allowed only when "hybridFallback" is
                                // present and true. That choice sets the display mode and also
                                // decides whether a -2 result is accepted below.
                                boolean allowFallback =
                                        creationParams.containsKey("hybridFallback")
                                && (Boolean) creationParams.get("hybridFallback");
                                DisplayMode mode = allowFallback
                                        ? DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK
                                        : DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK;

                                // top and left default to 0.0 when absent. width, height, id,
                                // viewType and direction are read without a default.
                                platformViewConfig =
                                        new ViewCreationRequest(
                                (Integer) creationParams.get("id"),
                                (String) creationParams.get("viewType"),
                                creationParams.containsKey("top") ? ((Double) creationParams.get("top")).doubleValue() : 0.0,
                                creationParams.containsKey("left") ? ((Double) creationParams.get("left")).doubleValue() : 0.0,
                                (Double) creationParams.get("width"),
                                (Double) creationParams.get("height"),
                                (Integer) creationParams.get("direction"),
                                                        mode,
                                                        paramData);

                                // Any value other than -2 is sent back to the caller as the new
                                // view's texture id.
                                long textureId = ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).d(platformViewConfig);

                                // -2 means the view fell back to hybrid mode.
                                if (textureId == -2L) {
                                    if (!allowFallback) {
                                        throw new AssertionError("Platform view attempted to fall back to hybrid mode when not requested.");
                                    }
                                    ((ChannelResult) result).success(null);
                                } else {
                                    ((ChannelResult) result).success(textureId);
                                }
                            } catch (IllegalStateException e) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(e), null);
                            }
                            break;
                        }
                    case "offset":
                        {
                            Map<String, Object> offsetParams = (Map) viewArguments;
                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).g(
                                        (Integer) offsetParams.get("id"),
                                        (Double) offsetParams.get("top"),
                                        (Double) offsetParams.get("left"));
                                ((ChannelResult) result).success(null);
                            } catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }
                            break;
                        }
                    // The touch packet is a positional list of 16 entries. Entries 9 and 10 are
                    // narrowed from double to float, entry 15 is any Number widened to long, and
                    // entries 5 and 6 are passed through untyped.
                    case "touch":
                        {
                            List<Object> touchData = (List) viewArguments;
                            TouchEvent touchEvent = new TouchEvent(
                            (Integer) touchData.get(0),
                            (Number) touchData.get(1),
                            (Number) touchData.get(2),
                            (Integer) touchData.get(3),
                            (Integer) touchData.get(4),
                                    touchData.get(5),
                                    touchData.get(6),
                            (Integer) touchData.get(7),
                            (Integer) touchData.get(8),
                                    (float) ((Double) touchData.get(9)).doubleValue(),
                                    (float) ((Double) touchData.get(10)).doubleValue(),
                            (Integer) touchData.get(11),
                            (Integer) touchData.get(12),
                            (Integer) touchData.get(13),
                            (Integer) touchData.get(14),
                            ((Number) touchData.get(15)).longValue());
                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).h(touchEvent);
                                ((ChannelResult) result).success(null);
                            } catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }
                            break;
                        }
                    case "setDirection":
                        {
                            Map<String, Object> directionParams = (Map) viewArguments;
                            int id = (Integer) directionParams.get("id");
                            int direction = (Integer) directionParams.get("direction");
                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).l(id, direction);
                                ((ChannelResult) result).success(null);
                            }
                            catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }
                            break;
                        }
                    case "clearFocus":
                        {
                            int viewId = (Integer) viewArguments;
                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).c(viewId);
                                ((ChannelResult) result).success(null);
                            }
                            catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }
                            break;
                        }
                    case "synchronizeToNativeViewHierarchy":
                        {
                            boolean synchronizeToNativeViewHierarchy = (Boolean) viewArguments;

                            try {
                                io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).b;
                                controller.q = synchronizeToNativeViewHierarchy;
                                ((ChannelResult) result).success(null);
                            }
                            catch(IllegalStateException e) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(e), null);
                            }
                            break;
                        }
                    // Resize does not reply here. The ResizeCallback holds the result and answers
                    // once the handler finishes, and only an IllegalStateException raised during
                    // the call itself replies "error".
                    case "resize":
                        {
                            Map<String, Object> resizeData = (Map) viewArguments;

                            ResizeRequest viewSize = new ResizeRequest(
                            (Integer) resizeData.get("id"),
                            (Double) resizeData.get("width"),
                            (Double) resizeData.get("height"));

                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).k(viewSize, new ResizeCallback((ChannelResult) result, 0));
                            } catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }

                            break;
                        }
                    case "dispose":
                        {
                            int id = (Integer) ((Map) viewArguments).get("id");
                            try {
                                ((io.flutter.plugin.platform.n_2) platformViewsHost.handler).e(id);
                                ((ChannelResult) result).success(null);
                            }
                            catch (IllegalStateException exception) {
                                ((ChannelResult) result).error("error", Log.getStackTraceString(exception), null);
                            }
                            break;
                        }
                    default:
                        ((ChannelResult) result).notImplemented();
                        break;
                }
                break;
            // The restoration branch has no null-handler guard and always replies or parks the
            // result.
            case 7:
                String restorationMethod = methodCall.method;
                restorationMethod.getClass();
                RestorationState restoration = (RestorationState) target;
                switch (restorationMethod) {
                    case "put":
                        restoration.data = (byte[]) methodCall.arguments;
                        ((ChannelResult) result).success(null);
                        break;
                    // "get" records that data was asked for. If the data has not arrived yet and
                    // the state is set to wait, the result is parked in pendingResult for a later
                    // answer; otherwise the current bytes are packed and sent at once.
                    case "get":
                        restoration.dataRequested = true;
                        if (!restoration.dataProvided && restoration.waitForData) {
                            restoration.pendingResult = (ChannelResult) result;
                        } else {
                            HashMap packed =
                                    RestorationState.pack((byte[]) restoration.data);
                            ((ChannelResult) result).success(packed);
                        }
                        break;
                    default:
                        ((ChannelResult) result).notImplemented();
                }
                break;
            // Only SpellCheck.initiateSpellCheck is handled. Its arguments are a two-item list of
            // locale then text, and the checker is handed the result to answer itself.
            case 8:
                SpellCheckBinding spellCheck = (SpellCheckBinding) target;
                if (spellCheck.checker == null) {
                    return;
                }
                String spellCheckMethod = methodCall.method;
                Object spellCheckArguments = methodCall.arguments;
                spellCheckMethod.getClass();
                if (spellCheckMethod.equals("SpellCheck.initiateSpellCheck")) {
                    try {
                        ArrayList<String> args = (ArrayList) spellCheckArguments;
                        String locale = args.get(0);
                        String text = args.get(1);
                        ((io.flutter.plugin.editing.g_2) spellCheck.checker).a(locale, text, (ChannelResult) result);
                    }
                    catch (IllegalStateException e) {
                        ((ChannelResult) result).error("error", e.getMessage(), null);
                    }
                }
                else {
                    ((ChannelResult) result).notImplemented();
                }
                break;
        }
    }

    /**
     * Kind-agnostic: forwards every request failure unchanged to the ResponseHandler held in
     * target.
     */
    @Override
    public void onRequestFailed(String source, int code, IOException error, byte[] body, Map headers){
        ((ResponseHandler) target).reportFailure(source, code, error, body, headers);
    }

    @Override
    public Object F(androidx.camera.core.impl.c_2 option){
        return ConfigSupport.retrieve(PluginDispatcher.this, option);
    }

    /**
     * Kind 21 binds the completer to a Chain and every other kind to a ListAggregate. In both
     * cases Checker rejects a second call, so a completer can be attached only once per target.
     */
    @Override
    public Object setFutureResult(Completer completer) {
        switch (kind){
            case 21: {
                Chain chain = (Chain) target;
                Checker.check("The result can only set once!", chain.completer == null);
                chain.completer = completer;
                return "FutureChain[" + chain + "]";
            }
            default: {
                ListAggregate aggregate = (ListAggregate) target;
                Checker.check("The result can only set once!", aggregate.completer == null);
                aggregate.completer = completer;
                return "ListFuture[" + PluginDispatcher.this + "]";
            }
        }

    }

    /**
     * Reads the JSON string saved under tag and rebuilds it into the {"message": {..., "to": tag}}
     * shape that buildSession expects. It returns null when nothing is stored or the JSON fails to
     * parse.
     */
    public HashMap loadStoredMessage(String tag) {
        String storedMessage = this.getPreferences().getString(tag, null);
        if (storedMessage != null) {
            try {
                HashMap<String, Object> message = new HashMap<>(1);
                JSONObject jsonObject = new JSONObject(storedMessage);
                HashMap<String, Object> map = jsonObjectToMap(jsonObject);
                // The tag is put back as "to", since the stored JSON is keyed by tag and
                // buildSession later takes the recipient from this field.
                map.put("to", tag);
                message.put("message", map);
                return message;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Opens the preferences file on first use and caches it in target. This works only for
     * instances whose target starts null, as kind 20 from getInstance does.
     */
    public SharedPreferences getPreferences() {
        if (target == null) {
            target = AppContext.context
                    .getSharedPreferences(
                            "io.flutter.plugins.firebase.messaging",
                            Context.MODE_PRIVATE);
        }
        return (SharedPreferences) target;
    }

    /**
     * Deletes the stored message and then strips "tag," from the comma-separated id list. For
     * example, "a,b,c," with tag "b" becomes "a,c,". An empty list is left untouched.
     */
    public void removeStoredMessage(String tag) {
        getPreferences().edit().remove(tag).apply();
        String storedIds = getPreferences().getString("notification_ids", "");
        if (!storedIds.isEmpty()) {
            String remainingIds = storedIds.replace(tag.concat(","), "");
            getPreferences().edit().putString("notification_ids", remainingIds).apply();
        }
    }

    /**
     * Walks the kind-16 chain of outer target, inner dispatcher, then its Completion, and
     * completes it with null.
     */
    public void completeInner() {
        ((Completion) ((PluginDispatcher) target).target).complete(null);
    }

    @Override
    public z_2 c0(androidx.camera.core.impl.c_2 option) {
        return ConfigSupport.priorityOf(PluginDispatcher.this, option);
    }

    /**
     * Every path ends in a null reply. The early reply covers the case of no accessibility
     * delegate, and unknown event types fall through to the final reply.
     */
    @Override
    public void handleAccessibilityMessage(Object message, ChannelHandler result) {
        Binding binding = (Binding) target;
        if (binding.accessibilityDelegate == null) {
            result.reply(null); return;
        }
        HashMap<String, Object> annotatedEvent = (HashMap) message;
        String type = (String) annotatedEvent.get("type");
        HashMap<String, Object> data = (HashMap) annotatedEvent.get("data");

        switch (type) {
            // tap, longPress and focus all need a nodeId; a missing id skips the action but the
            // message is still acknowledged. The three differ only in the action code passed with
            // the id.
            case "tap":
                Integer nodeId = (Integer) annotatedEvent.get("nodeId");
                if (nodeId == null) {
                    break;
                }
                ((q_2) ((io.flutter.view.b_2) binding.accessibilityDelegate).a)
                    .g(nodeId, 1);
                break;
            case "longPress":
                Integer longPressId = (Integer) annotatedEvent.get("nodeId");
                if (longPressId == null) {
                    break;
                }
                ((q_2) ((io.flutter.view.b_2) binding.accessibilityDelegate).a)
                    .g(longPressId, 2);
                break;
            // From API 28 the tooltip is not sent as an event here; only the older path builds
            // one.
            case "tooltip":
                String tooltipMessage = (String) data.get("message");
                if (tooltipMessage == null) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    ((io.flutter.view.b_2) binding.accessibilityDelegate).getClass();
                }
                // Below API 28 the tooltip is sent as a window state change event.
                else {
                    q_2
                        accessibilityBridge
                        = ((q_2) ((io.flutter.view.b_2) binding.accessibilityDelegate).a);

                    // Creates the event for virtual node 0, adds the tooltip text to it, and sends
                    // it through the bridge.
                    AccessibilityEvent event = accessibilityBridge
                        .d(0, 32);
                    event.getText().add(tooltipMessage);

                    accessibilityBridge.h(event);
                }
                break;
            case "focus":
                Integer focusId = (Integer) annotatedEvent.get("nodeId");
                if (focusId == null) {
                    break;
                }
                ((q_2) ((io.flutter.view.b_2) binding.accessibilityDelegate).a)
                    .g(focusId, 8);
                break;
            // The announcement is still delivered on API 36 and later. There the code logs a
            // deprecation warning first and then announces through the same view call as older
            // levels.
            case "announce":
                String announcement = (String) data.get("message");
                if (announcement == null) break;

                if (Build.VERSION.SDK_INT >= 36) {
                    ((io.flutter.view.b_2) binding.accessibilityDelegate).getClass();
                    Log.w(
                            "AccessibilityBridge",
                            "Using AnnounceSemanticsEvent for accessibility is deprecated on Android."
                                    + " Migrate to using semantic properties for a more robust and accessible"
                                    + " user experience.\nFlutter: If you are unsure why you are seeing this"
                                    + " bug, it might be because you are using a widget that calls this"
                                    + " method. See https://github.com/flutter/flutter/issues/165510 for more"
                                    + " details.\nAndroid documentation:"
                                    + " https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                }
                q_2
                    accessibilityBridge
                    = ((q_2) ((io.flutter.view.b_2) binding.accessibilityDelegate).a);
                accessibilityBridge.a
                    .announceForAccessibility(announcement);

                break;
        }
        result.reply(null);
    }

    /**
     * Passes the sink to the config object that w() returns from target.
     */
    @Override
    public void a0(Sink sink){
        w().a0(sink);
    }

    /**
     * This method and the ones below that return fixed values (0, 1, unset, offsetUs unchanged)
     * give no per-position data, so callers get the same answer for every position.
     */
    @Override
    public long getAdjustedOffset(long playbackPositionUs, long timeoutUs) {
        return 0L;
    }

    @Override
    public Object d0(androidx.camera.core.impl.c_2 option, Object valueIfMissing){
        return ConfigSupport.retrieveOr(PluginDispatcher.this, option, valueIfMissing);
    }

    @Override
    public long getStreamOffset(long playbackPositionUs, long timeoutUs) {
        return 0L;
    }

    @Override
    public long getSpeedRatio(long playbackPositionUs, long timeoutUs) {
        return 1L;
    }

    /**
     * Resolves a string resource by name, optionally in another locale. A locale tag creates a
     * context with a copied configuration set to that locale. The package name still comes from
     * the original context, and an unknown key, where getIdentifier returns 0, yields null.
     */
    public String getLocalizedString(String key, String localeTag) {
        LocaleHelper localeHelper = (LocaleHelper) target;
        Context context = localeHelper.context;
        if (localeTag != null) {
            Locale locale = LocaleHelper.parse(localeTag);
            Configuration configuration = new Configuration(localeHelper
                .context
                .getResources()
                .getConfiguration());
            configuration.setLocale(locale);
            context = localeHelper.context
                .createConfigurationContext(configuration);
        }
        String packageName = localeHelper.context.getPackageName();

        int id = context.getResources().getIdentifier(key, "string", packageName);

        if (id != 0)
            return context.getResources().getString(id);
        return null;
    }

    @Override
    public Object n(androidx.camera.core.impl.c_2 option, z_2 priority){
        return ConfigSupport.retrieveWith(PluginDispatcher.this, option, priority);
    }

    @Override
    public long getTimeScale(long timeScaleUs) {
        return 1L;
    }

    /**
     * Kind 14 ignores the result. Every other kind treats it as an image and either closes it at
     * once when the processor is already closed, or hands it on with a close action alongside.
     */
    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 14:
                Void unused = (Void) result;
                break;
            default:
                ImageHandle imageProxy = (ImageHandle) result;
                imageProxy.getClass();
                FrameProcessor processor = (FrameProcessor) ((Binding) target).processor;
                // Checking closed first means an image that arrives after shutdown is released
                // here and never reaches the processor.
                if (processor.closed.get()) {
                    imageProxy.close();
                } else {
                    processor.run(
                            new ForwardAction(12, processor, imageProxy),
                            new CloseAction(6, imageProxy));
                }
                break;
        }
    }

    @Override
    public int getSampleSize() {
        return 1;
    }

    @Override
    public boolean i(androidx.camera.core.impl.c_2 option) {
        return ConfigSupport.contains(PluginDispatcher.this, option);
    }

    @Override
    public Set H(){
        return ConfigSupport.listAll(PluginDispatcher.this);
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Negative times get an empty list; any non-negative time returns the same list held in
     * target.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0L ? (List) target : Collections.emptyList();
    }

    @Override
    public long getClampedOffset(long positionUs, long offsetUs) {
        return offsetUs;
    }

    /**
     * Returns the segment URI held in target for every start position.
     */
    @Override
    public SegmentUri getMediaPeriod(long startPositionUs) {
        return (SegmentUri) target;
    }

    /**
     * Kind 15 wraps a SizeInfo; equals, hashCode and toString all delegate to it for this kind.
     */
    public PluginDispatcher(Size size, Rect rect, int value) {
        kind = 15;
        target = new SizeInfo(size, rect, value);
    }

    /**
     * Builds the audio attributes once and stores them in target. The API 29 and API 32 steps are
     * applied in that order, and each runs only at or above its level.
     */
    public PluginDispatcher(AudioSettings settings) {
        kind = 19;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType)
                .setFlags(settings.flags)
                .setUsage(settings.usage);
        int sdkLevel = Util.SDK_LEVEL;
        if (sdkLevel >= 29) {
            Api29Audio.apply(builder, 1);
        }
        if (sdkLevel >= 32) {
            Api32Audio.apply(builder, 0);
        }
        target = builder.build();
    }

    /**
     * Kind 4 attaches a handler wrapping this instance to the "flutter/keyboard" channel with the
     * standard codec; target stays unset.
     */
    public PluginDispatcher(Messenger messenger) {
        kind = 4;

        ChannelHandler keyboardHandler = new ChannelHandler(PluginDispatcher.this);
        new Channel(messenger, "flutter/keyboard", Codecs.standard, null).setHandler(keyboardHandler);
    }

    /**
     * Reports the finished load, then decides whether to accept the new manifest or refresh it
     * again. An accepted manifest replaces the old one, shifts period ids, may move the manifest
     * URI, and then sets up clock sync before the manifest is processed.
     */
    @Override
    public void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs){
        ParsedLoadable parsed = (ParsedLoadable) loadable;
        DashSource dashSource = (DashSource) target;
        dashSource.getClass();
        LoadInfo info = new LoadInfo(loadDurationMs);
        dashSource.errorPolicy.getClass();
        dashSource.events.loadCompleted(info, parsed.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        Manifest newManifest = (Manifest) parsed.result;
        // With no previous manifest the old period count is 0, so the loop below exits at once and
        // p stays 0.
        int oldPeriodCount = dashSource.manifest == null ? 0 : dashSource.manifest.periods.size();
        long firstPeriodStartMs = newManifest.getPeriod(0).startMs;
        // Counts the leading old periods that start before the new manifest's first period. For
        // example, old starts of 0, 10 and 20 s against a new first start of 10 s give p = 1.
        int p;
        for (p = 0;
            p < oldPeriodCount
            && dashSource.manifest.getPeriod(p).startMs < firstPeriodStartMs; p++) {
        }
        boolean scheduleRefresh = false;
        if (newManifest.dynamic) {
            // If more old periods remain after the dropped ones than the new manifest holds, the
            // new one lags behind and is rejected as out of sync.
            if (oldPeriodCount - p > newManifest.periods.size()) {
                Checks.warn("DashMediaSource", "Loaded out of sync manifest");
                scheduleRefresh = true;
            } else {
                long expiredPublishTimeUs = dashSource.expiredPublishTimeUs;
                // Publish time is in milliseconds and is multiplied by 1000 to compare with the
                // microsecond expiry. A newer manifest, or an expiry still at the sentinel value,
                // resets the error count.
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    dashSource.errorCount = 0;
                } else {
                    Checks.warn("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + dashSource.expiredPublishTimeUs);
                    scheduleRefresh = true;
                }
            }
            if (scheduleRefresh) {
                // The post-increment compares the old count with the retry limit. The delay is
                // (attempts - 1) seconds capped at 5 s: the first retry is immediate, the third
                // waits 2000 ms, and from the sixth on it waits 5000 ms. Past the limit, a fatal
                // ManifestError is stored instead.
                if (dashSource.errorCount++ < dashSource.errorPolicy.retryLimit(parsed.type)) {
                    long delayMs = Math
                        .min((dashSource.errorCount - 1) * 1000, 5000);
                    dashSource.handler.postDelayed(dashSource.refreshTask, delayMs);
                } else {
                    dashSource.fatalError = new ManifestError();
                }
            }
        }
        // A rejected manifest leaves all source state as it was; only the scheduled refresh or the
        // stored error remains.
        if (scheduleRefresh) {
            return;
        }

        dashSource.manifest = newManifest;
        // The AND means that once a static manifest is seen, the source stays non-dynamic even if
        // later manifests are dynamic.
        dashSource.isDynamic &= newManifest.dynamic;
        dashSource.loadStartMs = elapsedRealtimeMs - loadDurationMs;
        dashSource.loadEndMs = elapsedRealtimeMs;
        // Adds the periods dropped from the front, so period ids stay stable across refreshes.
        dashSource.periodIdOffset += p;

        synchronized (dashSource.lock) {
            // The URI is compared by reference under the lock. Only a load of the current manifest
            // URI can replace it, with the manifest's own location, or failing that the last URI
            // the load actually used.
            if (parsed.spec.uri == dashSource.manifestUri)
            {
                Uri location = dashSource.manifest.location;
                dashSource.manifestUri = location == null ? parsed.source.lastUri : location;
            }
        }
        Manifest current = dashSource.manifest;
        // Static manifests, and dynamic ones whose clock offset is already known, go straight to
        // processing; every other branch below first works out the offset.
        if (!current.dynamic || dashSource.clockOffsetMs != -9223372036854775807L) {
            dashSource.processManifest(true);
            return;
        }
        UtcTiming timing = current.utcTiming;
        // Without a UTC timing element the source falls back to its NTP offset load.
        if (timing == null) {
            dashSource.loadNtpOffset();
            return;
        }
        String scheme = timing.scheme;
        // Direct schemes carry the time inline, so the offset is the parsed time minus the load
        // end time. A parse failure is reported as a time-sync error, not thrown.
        if (Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
            try {
                dashSource.clockOffsetMs = Util.parseDateTime(timing.value) - dashSource.loadEndMs;
                dashSource.processManifest(true);
                return;
            } catch (MediaParseException e) {
                dashSource.onTimeSyncError(e);
                return;
            }
        }
        // The http-iso and http-xsdate schemes start a network load of the timing URL, with a
        // parser matching each format. The TimeCallback finishes the sync later, and this method
        // returns right after reporting the load start.
        if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012"))
        {
            ParsedLoadable timeLoad =
                new ParsedLoadable(
                    dashSource.dataSource,
                    Uri.parse(timing.value),
                    5,
                    new IsoTimeParser());
            TimeCallback callback = new TimeCallback(dashSource);
            long startTime = dashSource.loader.startLoading(timeLoad, callback, 1);
            LoadInfo startInfo = new LoadInfo(timeLoad.taskId, timeLoad.spec, startTime);
            dashSource.events.loadStarted(startInfo, timeLoad.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
            return;
        }
        if (Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012"))
        {
            ParsedLoadable timeLoad = new ParsedLoadable(dashSource.dataSource,
                Uri.parse(timing.value),
                5,
                new DateParser(29));
            TimeCallback callback = new TimeCallback(dashSource);
            long startTime = dashSource.loader.startLoading(timeLoad, callback, 1);
            LoadInfo startInfo = new LoadInfo(timeLoad.taskId, timeLoad.spec, startTime);
            dashSource.events.loadStarted(startInfo, timeLoad.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
            return;
        }
        if (Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") || Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012"))
        {
            dashSource.loadNtpOffset();
            return;
        }
        // Any scheme not matched above ends sync with an unsupported-scheme error.
        dashSource.onTimeSyncError(new IOException("Unsupported UTC timing scheme"));
    }

    /**
     * Passes the cancelled load straight to the DASH source; the released flag is not forwarded.
     */
    @Override
    public void onLoadCancelled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released){
        ParsedLoadable parsed = (ParsedLoadable) loadable;
        ((DashSource) target).handleCanceled(parsed, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public Set R(androidx.camera.core.impl.c_2 option) {
        return ConfigSupport.prioritiesOf(PluginDispatcher.this, option);
    }

    /**
     * Kind 14 closes the surface handle in target when the upstream fails; every other kind only
     * logs the error.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (kind) {
            case 14:
                ((SurfaceHandle) target).close();
                break;
            default:
                M1_2.h("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error);
                break;
        }
    }

    /**
     * Parse errors, file-not-found, invalid responses and loader failures are never retried. Other
     * errors are retried unless their cause chain holds a DataSourceError with reason 2008. The
     * delay is (errorCount - 1) seconds capped at 5 s: count 1 gives 0 ms, 4 gives 3000 ms, 7
     * gives 5000 ms.
     */
    @Override
    public RetryAction onManifestLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ParsedLoadable parsed = (ParsedLoadable) loadable;
        DashSource dashSource = (DashSource) target;
        dashSource.getClass();
        LoadInfo info = new LoadInfo(loadDurationMs);
        dashSource.errorPolicy.getClass();
        long minRetryDelayMs = -9223372036854775807L;
        if (!(error instanceof MediaParseException) && !(error instanceof FileNotFoundException)
                && !(error instanceof InvalidResponseException) && !(error instanceof LoaderFailure)) {
            int defaultReason = DataSourceError.DEFAULT_REASON;
            // A cause chain containing reason 2008 is not retried.
            Throwable cause = error;
            while (cause != null
                    && !(cause instanceof DataSourceError && ((DataSourceError) cause).reason == 2008)) {
                cause = cause.getCause();
            }
            // A null cause means the walk reached the end of the chain without finding the
            // excluded reason, so a retry delay is set.
            if (cause == null) {
                minRetryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
            }
        }
        RetryAction action;
        // A delay still at the sentinel value maps to NO_RETRY; any computed delay becomes a retry
        // with that minimum delay.
        action = minRetryDelayMs == -9223372036854775807L ? Loader.NO_RETRY : new RetryAction(0, minRetryDelayMs, false);
        // The load-error event is told whether this error ends loading, meaning whether no retry
        // follows.
        boolean notRetried = !action.isRetry();
        dashSource.events.loadError(info, parsed.type, error, notRetried);
        return action;
    }

    @Override
    public long getOffsetUs(long timeUs) {
        return 0L;
    }

    /**
     * Negative times map to index 0 and every other time to -1.
     */
    @Override
    public int getIndexForTime(long timeUs) {
        return timeUs < 0L ? 0 : -1;
    }

    /**
     * Kind 15 compares its SizeInfo with the other wrapper's. hashCode and toString use the same
     * switch, and equals and hashCode must keep the same kinds.
     */
    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 15:
                return obj instanceof PluginDispatcher && ((SizeInfo) target).equals(((PluginDispatcher) obj).target);
            default:
                return super.equals(obj);
        }
    }

    /**
     * Always returns the sentinel value, whatever position and timeout are given.
     */
    @Override
    public long getTimeUnset(long currentIndexPositionUs, long timeoutUs) {
        return -9223372036854775807L;
    }

    /**
     * Like equals and hashCode, only kind 15 delegates to its SizeInfo; other kinds use Object's
     * default.
     */
    @Override
    public String toString(){
        switch (kind) {
            case 15:
                return ((SizeInfo) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public long getStartOffset() {
        return 0L;
    }

    /**
     * Each call builds a new TransportContext from the holder's context, with a new wall clock and
     * uptime clock, so no clock is shared between calls.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) target).context;
        return new TransportContext(
            context,
            new WallClock(),
            new UptimeClock(0));
    }

    /**
     * The getClass call throws NullPointerException when the item has no properties; otherwise the
     * answer is UNSUPPORTED for every item.
     */
    public SessionManager getDefaultTimeline(MediaEntry mediaItem) {
        mediaItem.properties.getClass();
        return SessionManager.UNSUPPORTED;
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 15:
                return ((SizeInfo) target).hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Only index 0 is accepted; any other index fails the argument check before the 0 is returned.
     */
    @Override
    public long getSeekOffset(int index) {
        Checks.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Casts target to the camera config type; a0 forwards through this method.
     */
    @Override
    public androidx.camera.core.impl.A_2 w() {
        return (androidx.camera.core.impl.A_2) target;
    }
}
