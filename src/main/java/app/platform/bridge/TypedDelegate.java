/*
 * Wraps one delegate object behind many unrelated callback, factory, layout, camera-config and
 * channel interfaces. The kind field chooses which reading applies where several uses share a
 * method, such as onResult, onFailure, newInstance, logEvent and onMethodCall. Most methods cast
 * delegate to the type they expect and forward to it, so the constructor used and the kind given
 * must match the methods later called, or a ClassCastException follows. Channel handling decodes a
 * method name and its arguments, runs the matching Android window, clipboard, orientation, share
 * or text action, and answers through a ReplyCallback. Other paths keep analytics parameters and
 * times in stored preferences, clear preferences after a restore, and build audio attributes.
 */
package app.platform.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import accessors.AccessorState;
import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;
import callbacks.ResultCallback;
import capture.ConfigDefaults;
import capture.ImageFrame;
import channel.DefaultCodec;
import checks.Conditions;
import chrome.ChromeStyle;
import compat.TaskDescriptions;
import concurrency.PendingResult;
import construct.InstanceFactory;
import cursor.CursorChannel;
import documents.PdfSource;
import embedding.FragmentHost;
import engine.MessageTransport;
import eventstore.SchemaManager;
import host.HostActivity;
import inject.ValueHolder;
import inject.ValueSupplier;
import jsonerrors.JsonStructureException;
import listlayout.BoundsCallback;
import listlayout.ItemLayoutManager;
import listlayout.ItemLayoutParams;
import medialog.MediaLog;
import messaging.Call;
import messaging.CallHandler;
import messaging.CallResult;
import messaging.Channel;
import plugin.ActivityBridge;
import quirks.CameraQuirk;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import reflectutil.ReflectionUtil;
import storagedirs.ContextDirs;
import systemchannel.ClipboardFormat;
import systemchannel.HapticKind;
import systemchannel.OrientationKind;
import systemchannel.ReplyCallback;
import systemchannel.SoundKind;
import systemchannel.UiMode;
import tasks.DeferredTask;
import textprocessing.TextActions;

/**
 * Adapter that wraps a {@code delegate} object and forwards calls to it; {@code kind} selects the
 * behaviour of methods that are shared by several uses.
 */
public class TypedDelegate implements CallHandler, ResultCallback, androidx.camera.core.impl.K_2, PdfSource, InstanceFactory, ValueSupplier, BoundsCallback, androidx.camera.core.impl.o_2 {
    /**
     * Chooses the branch in every method that switches on it. Each typed constructor fixes it: 1
     * for a LoggingComponent, 2 for an EventRecorder, 3 for an EventClient, 8 for the scribe
     * channel, 10 for a camera quirk, 11 for a UUID and 12 for stored preferences.
     */
    public final int kind;
    /**
     * Not final. Its runtime type must match what the current kind's methods cast it to. The kind
     * 8 constructor and kind 17 leave it null.
     */
    public Object delegate;

    /**
     * Stores both values as given; nothing here checks that kind and the delegate's type agree.
     */
    public TypedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Joins the two parts with fixed separators, e.g. "a" and "b" give "a|T|b|*". By Java string
     * concatenation, a null part appears as the text null.
     */
    public static String formatPairKey(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * For perRow of one or more this yields count / perRow rounded down, so a partial last row is
     * not counted: 5 and 2 give 2, and 3 and 2 give 1. For perRow of zero or less every item adds
     * a row and the final check adds one more, so 5 and 0 give 6.
     */
    public static int countWrappedRows(int count, int perRow) {
        int inRow = 0;
        int rows = 0;
        for (int index = 0; index < count; index++) {
            inRow++;
            // With perRow of one or more, inRow is reset on reaching perRow and never exceeds it,
            // so the next branch runs only for perRow of zero or less.
            if (inRow == perRow) {
                rows++;
                inRow = 0;
            } else if (inRow > perRow) {
                rows++;
                inRow = 1;
            }
        }
        // After the loop inRow stays below perRow whenever perRow is one or more, so the extra row
        // is only added for perRow of zero or less, e.g. count 0 and perRow 0 give 1.
        return inRow + 1 > perRow ? rows + 1 : rows;
    }

    public static TypedDelegate ofFirstChar(String str) {
        // Null, empty and multi-character strings all fall back to UNINITIALIZED; only a single
        // character is decoded, through ConsentStates.fromCode.
        ConsentState state = (TextUtils.isEmpty(str) || str.length() > 1) ? ConsentState.UNINITIALIZED : ConsentStates.fromCode(str.charAt(0));
        return new TypedDelegate(0, state);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Kind 14 holds an ImageFrame, which is closed so a failed operation still releases the
        // frame. All other kinds treat the delegate as a PendingResult and pass the error on.
        switch (this.kind) {
            case 14:
                ((ImageFrame) this.delegate).close();
                return;
            default:
                ((PendingResult) this.delegate).fail(throwable);
                return;
        }
    }

    @Override
    public PdfDocument openPdfDocument(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException {
        // The delegate must be a Uri. It is opened read-only through the content resolver, and a
        // FileNotFoundException from the resolver propagates to the caller. The password may be
        // null for documents without one.
        return pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor((Uri) this.delegate, "r"), password);
    }

    @Override
    public Object newInstance() {
        // Kind 18 holds a Type describing an EnumMap. Every other kind holds a no-argument
        // Constructor.
        switch (this.kind) {
            case 18:
                Type type = (Type) this.delegate;
                // A raw EnumMap type has no type arguments to read the key class from, so it is
                // rejected below.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // The key argument must be a concrete Class; a wildcard or type variable
                    // cannot give EnumMap its key type. For EnumMap<Color, String> the key is
                    // Color.class and an empty EnumMap keyed by it is returned.
                    if (!(keyType instanceof Class)) {
                        throw new JsonStructureException("Invalid EnumMap type: " + type.toString());
                    }
                    return new EnumMap((Class) keyType);
                }
                throw new JsonStructureException("Invalid EnumMap type: " + type.toString());
            default:
                Constructor constructor = (Constructor) this.delegate;
                try {
                    // Passing null as the varargs array means no arguments, which matches a
                    // no-argument constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The wrapped exception's cause is passed on, so the error thrown inside the
                    // constructor body appears as the cause rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    AccessorState accessor = ReflectionUtil.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    @Override
    public ImageFrame D() {
        if (((com.google.android.gms.internal.measurement.L1_2) this.delegate).D() != null) {
            Conditions.check("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    /**
     * This lookup and the other option queries below pass this object itself, not the delegate, to
     * the ConfigDefaults helpers.
     */
    @Override
    public Object F(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.optionValue(this, key);
    }

    @Override
    public Set H() {
        return ConfigDefaults.optionSet(this);
    }

    @Override
    public void I(androidx.camera.core.impl.J_2 listener, Executor executor) {
        // The listener is wrapped in a kind 8 DeferredTask that also holds this object. That
        // wrapper, not the raw listener, is given to the delegate along with the same executor.
        DeferredTask task = new DeferredTask(8, this, listener);
        ((com.google.android.gms.internal.measurement.L1_2) this.delegate).I(task, executor);
    }

    public AudioAttributesImpl buildAudioAttributes() {
        // The delegate must be the AudioAttributes.Builder made for kind 15. Usage set through
        // withUsage is in the built attributes, which are wrapped in the API 21 implementation.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) this.delegate).build());
    }

    /**
     * Synchronized on this, the same lock the Context constructor holds while it reads the map.
     * commit writes synchronously, so the stored state is already cleared when this returns.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.delegate).edit().clear().commit();
    }

    @Override
    public Set R(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.prioritiesOf(this, key);
    }

    public ByteBuffer getPlaneBuffer() {
        // The delegate must be an Image.Plane. The returned buffer is read using the pixel and row
        // strides below.
        return ((Image.Plane) this.delegate).getBuffer();
    }

    public int readPixelStride() {
        // Bytes between neighbouring pixels in one row of this plane.
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    public int readRowStride() {
        // Bytes between the starts of neighbouring rows. It can exceed width times pixel stride
        // when rows are padded.
        return ((Image.Plane) this.delegate).getRowStride();
    }

    @Override
    public int availableCount() {
        // Width minus right padding, e.g. a width of 1080 with 16 right padding gives 1064.
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.delegate;
        return layoutManager.width - layoutManager.paddingRight();
    }

    @Override
    public void a0(DeferredTask task) {
        // Visits the options through ConfigDefaults with this object as the config, running the
        // given task for each.
        ConfigDefaults.forEachOption(this, task);
    }

    @Override
    public ImageFrame acquireLatestImage() {
        // Gives null when the delegate has no frame. Otherwise Conditions.check is called with
        // false and throw null raises a NullPointerException.
        if (((com.google.android.gms.internal.measurement.L1_2) this.delegate).acquireLatestImage() != null) {
            Conditions.check("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    @Override
    public int b() {
        return ((com.google.android.gms.internal.measurement.L1_2) this.delegate).b();
    }

    @Override
    public void onResult(Object obj) {
        // Kind 14 is the success path of the frame callback, which has nothing to deliver. Other
        // kinds complete the PendingResult held as delegate.
        switch (this.kind) {
            case 14:
                // The cast only checks that the result is Void. The frame is closed only on
                // failure, in onFailure.
                Void ignored = (Void) obj;
                return;
            default:
                PendingResult pendingResult = (PendingResult) this.delegate;
                try {
                    // If complete itself throws, the same PendingResult is failed with that error,
                    // so the error is not thrown back to whoever delivered the result.
                    pendingResult.complete(obj);
                    return;
                } catch (Throwable th) {
                    pendingResult.fail(th);
                    return;
                }
        }
    }

    @Override
    public androidx.camera.core.impl.z_2 c0(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.priorityOf(this, key);
    }

    @Override
    public void close() {
        ((com.google.android.gms.internal.measurement.L1_2) this.delegate).close();
    }

    @Override
    public Object d0(androidx.camera.core.impl.c_2 key, Object valueIfMissing) {
        return ConfigDefaults.optionValueOr(this, key, valueIfMissing);
    }

    @Override
    public int computeTopInset(View view) {
        // Distance from the view's top edge to the top of its decorated, margined area, e.g. top
        // 100, decor inset 8 and top margin 4 give 88.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ItemLayoutManager) this.delegate).getClass();
        return (view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top) - marginLayoutParams.topMargin;
    }

    public void reportSinkError(Exception e) {
        // The error is always logged first, whatever the dispatcher state.
        MediaLog.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        // Without a handler the error is only logged. With one, an AudioEventTask of type 4
        // carrying the exception is posted to the handler's thread.
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, e, 4));
        }
    }

    /**
     * Sets the usage on the shared AudioAttributes.Builder and returns this, so calls can be
     * chained before buildAudioAttributes.
     */
    public TypedDelegate withUsage(int usage) {
        int mappedUsage;
        // The value 16 is replaced by 12 before reaching the builder, and every other value passes
        // through unchanged, e.g. 1 stays 1.
        if (usage == 16) {
            mappedUsage = 12;
        } else {
            mappedUsage = usage;
        }
        ((AudioAttributes.Builder) this.delegate).setUsage(mappedUsage);
        return this;
    }

    public TypedDelegate withUsageAlias(int usage) {
        // Same effect as withUsage, including the 16 to 12 mapping.
        return withUsage(usage);
    }

    @Override
    public Object get() {
        // The delegate is a ValueHolder whose value must be a Context. A new SchemaManager is
        // built on every call, using the shared schema version and a fixed database name.
        Context context = (Context) ((ValueHolder) this.delegate).value;
        return new SchemaManager(SchemaManager.schemaVersion, context, "com.google.android.datatransport.events");
    }

    @Override
    public int getHeight() {
        return ((com.google.android.gms.internal.measurement.L1_2) this.delegate).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((com.google.android.gms.internal.measurement.L1_2) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((com.google.android.gms.internal.measurement.L1_2) this.delegate).getWidth();
    }

    /**
     * Picks a log sink from the level and the two flags, then logs the message with as many
     * arguments as the list holds. Levels are 1 verbose, 2 error, 3 info, 4 debug and 5 warning.
     * Any other level falls into the info branch.
     */
    public void dispatchMessage(int level, String message, List args, boolean primaryFlag, boolean secondaryFlag) {
        LogSink sink;
        // Shifting by one maps level 1 to case 0, so level 0 and levels above 5 reach the default.
        switch (level - 1) {
            case 0:
                EventLog verboseSource = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                AnalyticsService.checkComponent(verboseSource);
                sink = verboseSource.verboseLog;
                break;
            case 1:
                // primaryFlag wins over secondaryFlag. With neither flag set, the error message
                // goes to errorSecondFlagLog. The warning branch below follows the same order.
                if (primaryFlag) {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.errorFirstFlagLog;
                } else if (secondaryFlag) {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.errorLog;
                } else {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.errorSecondFlagLog;
                }
                break;
            case 2:
            // Level 3 and every unrecognised level share this info branch.
            default:
                AnalyticsService infoService = (AnalyticsService) ((LoggingComponent) this.delegate).service;
                EventLog infoSource = infoService.log;
                AnalyticsService.checkComponent(infoSource);
                sink = infoSource.infoLog;
                break;
            case 3:
                EventLog debugSource = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                AnalyticsService.checkComponent(debugSource);
                sink = debugSource.debugLog;
                break;
            case 4:
                if (primaryFlag) {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.warningFirstFlagLog;
                } else if (secondaryFlag) {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.warningLog;
                } else {
                    EventLog eventLog = ((AnalyticsService) ((LoggingComponent) this.delegate).service).log;
                    AnalyticsService.checkComponent(eventLog);
                    sink = eventLog.warningSecondFlagLog;
                }
                break;
        }
        // One, two and three arguments each use their own sink call. An empty list and lists
        // longer than three log only the message, dropping the arguments.
        int size = args.size();
        if (size == 1) {
            sink.logWithArg(args.get(0), message);
            return;
        }
        if (size == 2) {
            sink.logWithTwoArgs(args.get(0), args.get(1), message);
        } else if (size != 3) {
            sink.logMessage(message);
        } else {
            // In the three-argument call the message is passed first, unlike the one- and
            // two-argument calls, where it comes last.
            sink.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        }
    }

    @Override
    public boolean i(androidx.camera.core.impl.c_2 key) {
        return ConfigDefaults.hasOption(this, key);
    }

    public void logEvent(String origin, String name, Bundle bundle) {
        boolean empty;
        // Kind 2 holds an EventRecorder, and every other kind holds an EventClient. In both, an
        // empty or null origin takes a special path.
        switch (this.kind) {
            case 2:
                empty = TextUtils.isEmpty(origin);
                EventRecorder recorder = (EventRecorder) this.delegate;
                // With no origin, an error event named _err is recorded with origin auto, the
                // given bundle and the current wall-clock time. The name argument is not used on
                // this path.
                if (empty) {
                    ((AnalyticsService) recorder.service).clock.getClass();
                    recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
                    break;
                } else {
                    recorder.getClass();
                    // A non-empty origin is refused on this side with IllegalStateException.
                    throw new IllegalStateException("Unexpected call on client side");
                }
            default:
                empty = TextUtils.isEmpty(origin);
                EventClient client = (EventClient) this.delegate;
                // With no origin, the event is not sent; only an error naming it is logged, and
                // only if the client has a service instance.
                if (empty) {
                    AnalyticsService clientService = ((EventClient) this.delegate).serviceInstance;
                    if (clientService != null) {
                        EventLog eventLog = clientService.log;
                        AnalyticsService.checkComponent(eventLog);
                        eventLog.errorLog.logWithArg(name, "AppId not known when logging event");
                    }
                } else {
                    // Events with an origin are handed to the client's scheduler as a
                    // LogEventTask, so logging happens later on that scheduler rather than here.
                    client.getScheduler().enqueue(new LogEventTask(this, origin, name, bundle));
                }
                break;
        }
    }

    /**
     * Saves the bundle as a URI-style string plus the current time in stored preferences, which
     * shouldRefresh and hasRecordedTime read later.
     */
    public void recordEventParams(String origin, Bundle bundle) {
        AnalyticsService service = (AnalyticsService) this.delegate;
        TaskScheduler scheduler = service.scheduler;
        AnalyticsService.checkComponent(scheduler);
        // The thread check runs before the disabled test, so it applies even when nothing is
        // stored.
        scheduler.checkOnWorkerThread();
        if (service.isDisabled()) {
            return;
        }
        String params;
        // An empty bundle stores nothing. Otherwise the origin, or auto when it is empty, becomes
        // the path and each key its query parameter, e.g. origin "" with {a: "1"} gives auto?a=1.
        if (bundle.isEmpty()) {
            params = null;
        } else {
            String path = origin.isEmpty() ? "auto" : origin;
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            params = builder.build().toString();
        }
        if (TextUtils.isEmpty(params)) {
            return;
        }
        StoredPrefs prefs = service.prefs;
        AnalyticsService.checkPrefs(prefs);
        // The parameters are written before the time, and both go to the same preferences holder.
        prefs.lastParams.putString(params);
        service.clock.getClass();
        long now = System.currentTimeMillis();
        prefs.lastRecordTime.putLong(now);
    }

    @Override
    public void l() {
        ((com.google.android.gms.internal.measurement.L1_2) this.delegate).l();
    }

    public boolean shouldRefresh() {
        // Never refreshes before a first record exists.
        if (!hasRecordedTime()) {
            return false;
        }
        AnalyticsService service = (AnalyticsService) this.delegate;
        service.clock.getClass();
        long now = System.currentTimeMillis();
        StoredPrefs prefs = service.prefs;
        AnalyticsService.checkPrefs(prefs);
        // True once the time since the last record exceeds the configured interval, e.g. a last
        // record at 1000, a current time of 5000 and an interval of 3000 give 4000 > 3000, so
        // true.
        return now - prefs.lastRecordTime.getLong() > service.config.getLongFlag(null, ConfigFlags.recordInterval);
    }

    public boolean hasRecordedTime() {
        AnalyticsService service = (AnalyticsService) this.delegate;
        StoredPrefs prefs = service.prefs;
        AnalyticsService.checkPrefs(prefs);
        // A stored time of zero or less counts as never recorded.
        return prefs.lastRecordTime.getLong() > 0;
    }

    @Override
    public Object n(androidx.camera.core.impl.c_2 key, androidx.camera.core.impl.z_2 priority) {
        return ConfigDefaults.optionValueWithPriority(this, key, priority);
    }

    @Override
    public void onMethodCall(Call call, CallResult result) {
        // Kind 5 serves the cursor channel, kind 6 the platform channel, and every other kind the
        // text-processing channel. In each, a missing handler returns at once without sending any
        // reply.
        switch (this.kind) {
            case 5:
                CursorChannel cursorChannel = (CursorChannel) this.delegate;
                if (cursorChannel.handler == null) {
                    return;
                }
                String cursorMethod = call.method;
                try {
                    // activateSystemCursor is the only method answered here; any other method name
                    // returns without a reply.
                    if (cursorMethod.equals("activateSystemCursor")) {
                        String cursorKind = (String) ((HashMap) call.arguments).get("kind");
                        try {
                            ((CallbackAdapter) cursorChannel.handler).activateCursor(cursorKind);
                        } catch (Exception e) {
                            String errorMessage = "Error when setting cursors: " + e.getMessage();
                            ReplyCallback cursorErrorReply = (ReplyCallback) result;
                            cursorErrorReply.error("error", errorMessage, null);
                            return;
                        }
                        ReplyCallback cursorReply = (ReplyCallback) result;
                        cursorReply.success(Boolean.TRUE);
                    }
                    return;
                } catch (Exception e) {
                    String unhandledMessage = "Unhandled error: " + e.getMessage();
                    ReplyCallback unhandledReply = (ReplyCallback) result;
                    unhandledReply.error("error", unhandledMessage, null);
                    return;
                }
            case 6:
                ChannelHost platformHost = (ChannelHost) this.delegate;
                if (platformHost.handler == null) {
                    return;
                }
                String platformMethod = call.method;
                try {
                    // Translates the method name into a case number. Unknown names keep -1 and
                    // reach the notImplemented reply at the end.
                    int i = -1;
                    switch (platformMethod) {
                        case "HapticFeedback.vibrate":
                            i = 1;
                            break;
                        case "SystemChrome.setApplicationSwitcherDescription":
                            i = 3;
                            break;
                        case "SystemChrome.setEnabledSystemUIMode":
                            i = 5;
                            break;
                        case "SystemChrome.setSystemUIChangeListener":
                            i = 6;
                            break;
                        case "SystemChrome.restoreSystemUIOverlays":
                            i = 7;
                            break;
                        case "SystemChrome.setSystemUIOverlayStyle":
                            i = 8;
                            break;
                        case "SystemNavigator.setFrameworkHandlesBack":
                            i = 9;
                            break;
                        case "SystemNavigator.pop":
                            i = 10;
                            break;
                        case "Clipboard.getData":
                            i = 11;
                            break;
                        case "Clipboard.setData":
                            i = 12;
                            break;
                        case "Clipboard.hasStrings":
                            i = 13;
                            break;
                        case "Share.invoke":
                            i = 14;
                            break;
                        case "SystemChrome.setPreferredOrientations":
                            i = 2;
                            break;
                        case "SystemChrome.setEnabledSystemUIOverlays":
                            i = 4;
                            break;
                        case "SystemSound.play":
                            i = 0;
                            break;
                    }
                    Object arguments = call.arguments;
                    switch (i) {
                        // Only the click sound is played, as sound effect 0 on the decor view.
                        // Other known sounds do nothing but still get a success reply.
                        case 0:
                            ReplyCallback soundReply = (ReplyCallback) result;
                            try {
                                String soundName = (String) arguments;
                                SoundKind soundKind = SoundKind.fromValue(soundName);
                                io.flutter.plugin.platform.n_2 soundHandler = (io.flutter.plugin.platform.n_2) platformHost.handler;
                                SoundKind click = SoundKind.CLICK;
                                ActivityBridge soundBridge = (ActivityBridge) soundHandler.b;
                                if (soundKind == click) {
                                    ((HostActivity) soundBridge.activity).getWindow().getDecorView().playSoundEffect(0);
                                } else {
                                    soundBridge.getClass();
                                }
                                soundReply.success(null);
                                return;
                            } catch (NoSuchFieldException e) {
                                soundReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 1:
                            ReplyCallback hapticReply = (ReplyCallback) result;
                            try {
                                String hapticName = (String) arguments;
                                HapticKind hapticKind = HapticKind.fromValue(hapticName);
                                io.flutter.plugin.platform.n_2 hapticHandler = (io.flutter.plugin.platform.n_2) platformHost.handler;
                                // The parsed kind is handed to the handler, and success is replied
                                // once that call returns.
                                hapticHandler.o(hapticKind);
                                hapticReply.success(null);
                                return;
                            } catch (NoSuchFieldException e) {
                                hapticReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 2:
                            ReplyCallback orientationReply = (ReplyCallback) result;
                            try {
                                // Each allowed orientation sets one bit: portrait up 1, landscape
                                // left 2, portrait down 4 and landscape right 8. firstMask keeps
                                // the bits after the first entry, so it records the first
                                // orientation requested.
                                JSONArray orientations = (JSONArray) arguments;
                                int firstMask = 0;
                                int mask = 0;
                                int orientation = 8;
                                for (int index = 0; index < orientations.length(); index++) {
                                    OrientationKind orientationKind = OrientationKind.fromValue(orientations.getString(index));
                                    switch (orientationKind) {
                                        case PORTRAIT_UP:
                                            mask |= 1;
                                            break;
                                        case PORTRAIT_DOWN:
                                            mask |= 4;
                                            break;
                                        case LANDSCAPE_LEFT:
                                            mask |= 2;
                                            break;
                                        case LANDSCAPE_RIGHT:
                                            mask |= 8;
                                            break;
                                    }
                                    if (firstMask == 0) {
                                        firstMask = mask;
                                    }
                                }
                                if (mask != 0) {
                                    // A single bit or a known pair maps to an Android orientation
                                    // constant: 2 gives landscape 0, 4 reverse portrait 9, 5 user
                                    // portrait 12, 10 user landscape 11, 11 user 2, and 15 full
                                    // user 13.
                                    switch (mask) {
                                        case 2:
                                            orientation = 0;
                                            break;
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 9:
                                        case 12:
                                        case 13:
                                        case 14:
                                            // Several orientations allowed: start in the first one requested.
                                            if (firstMask == 2) {
                                                orientation = 0;
                                                break;
                                            } else if (firstMask == 4) {
                                                orientation = 9;
                                                break;
                                            } else {
                                                if (firstMask != 8) {
                                                    orientation = 1;
                                                }
                                                break;
                                            }
                                        case 4:
                                            orientation = 9;
                                            break;
                                        case 5:
                                            orientation = 12;
                                            break;
                                        // Landscape right alone keeps the starting value 8.
                                        case 8:
                                            break;
                                        case 10:
                                            orientation = 11;
                                            break;
                                        case 11:
                                            orientation = 2;
                                            break;
                                        case 15:
                                            orientation = 13;
                                            break;
                                        // Only mask 1, portrait up alone, reaches here and gives
                                        // portrait 1.
                                        default:
                                            orientation = 1;
                                            break;
                                    }
                                    ((HostActivity) ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).activity).setRequestedOrientation(orientation);
                                    orientationReply.success(null);
                                    return;
                                }
                                // An empty list leaves the mask at zero and resets the request to
                                // -1, unspecified, so the system chooses.
                                orientation = -1;
                                ((HostActivity) ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).activity).setRequestedOrientation(orientation);
                                orientationReply.success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e) {
                                orientationReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 3:
                            ReplyCallback descriptionReply = (ReplyCallback) result;
                            try {
                                JSONObject description = (JSONObject) arguments;
                                // A non-zero colour has its alpha byte forced to fully opaque,
                                // e.g. 0x2196F3 becomes 0xFF2196F3. Zero is left as zero.
                                int color = description.getInt("primaryColor");
                                if (color != 0) {
                                    color |= -16777216;
                                }
                                String label = description.getString("label");
                                io.flutter.plugin.platform.n_2 descriptionHandler = (io.flutter.plugin.platform.n_2) platformHost.handler;
                                int sdkInt = Build.VERSION.SDK_INT;
                                Activity activity = (HostActivity) ((ActivityBridge) descriptionHandler.b).activity;
                                // API 28 and later build the description through TaskDescriptions.
                                // Older levels use the constructor taking label, a null icon and
                                // colour.
                                if (sdkInt >= 28) {
                                    activity.setTaskDescription(TaskDescriptions.create(color, label));
                                } else {
                                    activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
                                }
                                descriptionReply.success(null);
                                return;
                            } catch (JSONException e) {
                                descriptionReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 4:
                            ReplyCallback overlaysReply = (ReplyCallback) result;
                            try {
                                // The JSON array is parsed into overlays before the handler is
                                // called, so a parse failure replies with an error and changes
                                // nothing.
                                ArrayList overlays = ChannelHost.parseOverlays(platformHost, (JSONArray) arguments);
                                ((io.flutter.plugin.platform.n_2) platformHost.handler).m(overlays);
                                overlaysReply.success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e) {
                                overlaysReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 5:
                            ReplyCallback uiModeReply = (ReplyCallback) result;
                            try {
                                // The mode string is parsed first, so an unknown mode is reported
                                // without calling the handler.
                                UiMode uiMode = ChannelHost.parseUiMode(platformHost, (String) arguments);
                                ((io.flutter.plugin.platform.n_2) platformHost.handler).n(uiMode);
                                uiModeReply.success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e) {
                                uiModeReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 6:
                            ReplyCallback listenerReply = (ReplyCallback) result;
                            ActivityBridge listenerBridge = (ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b;
                            View decorView = ((HostActivity) listenerBridge.activity).getWindow().getDecorView();
                            // Installs a visibility listener on the decor view that holds both the
                            // bridge and that view. Success is replied at once; it does not wait
                            // for a change.
                            decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.d_2(listenerBridge, decorView));
                            listenerReply.success(null);
                            return;
                        case 7:
                            ReplyCallback restoreReply = (ReplyCallback) result;
                            ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).restoreOverlays();
                            restoreReply.success(null);
                            return;
                        case 8:
                            ReplyCallback styleReply = (ReplyCallback) result;
                            try {
                                // The style object is parsed fully before it is applied, so a bad
                                // field leaves the current style untouched.
                                ChromeStyle chromeStyle = ChannelHost.parseChromeStyle(platformHost, (JSONObject) arguments);
                                ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).applyStyle(chromeStyle);
                                styleReply.success(null);
                                return;
                            } catch (JSONException | NoSuchFieldException e) {
                                styleReply.error("error", e.getMessage(), null);
                                return;
                            }
                        case 9:
                            ReplyCallback backReply = (ReplyCallback) result;
                            boolean handlesBack = ((Boolean) arguments).booleanValue();
                            FragmentHost fragmentHost = (FragmentHost) ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).host;
                            // The back handler changes only when a fragment host exists and its
                            // arguments ask it to handle back presses. Success is replied either
                            // way.
                            if (fragmentHost != null && fragmentHost.arguments.getBoolean("should_automatically_handle_on_back_pressed", false)) {
                                fragmentHost.backHandler.setEnabled(handlesBack);
                            }
                            backReply.success(null);
                            return;
                        case 10:
                            ReplyCallback popReply = (ReplyCallback) result;
                            ((io.flutter.plugin.platform.n_2) platformHost.handler).j();
                            popReply.success(null);
                            return;
                        case 11:
                            ReplyCallback getDataReply = (ReplyCallback) result;
                            String formatName = (String) arguments;
                            ClipboardFormat clipboardFormat = null;
                            // A null format name passes a null format to the handler. An unknown
                            // name is an error reply naming that format.
                            if (formatName != null) {
                                try {
                                    clipboardFormat = ClipboardFormat.fromValue(formatName);
                                } catch (NoSuchFieldException e) {
                                    String formatMessage = "No such clipboard content format: " + formatName;
                                    getDataReply.error("error", formatMessage, null);
                                    return;
                                }
                            }
                            CharSequence clipboardText = ((io.flutter.plugin.platform.n_2) platformHost.handler).f(clipboardFormat);
                            // A found text is returned as {"text": ...}, and no text gives a null
                            // success.
                            if (clipboardText != null) {
                                JSONObject textResult = new JSONObject();
                                textResult.put("text", clipboardText);
                                getDataReply.success(textResult);
                                return;
                            } else {
                                getDataReply.success(null);
                                return;
                            }
                        case 12:
                            ReplyCallback setDataReply = (ReplyCallback) result;
                            // The text is taken from the arguments' text field, and a missing
                            // field raises JSONException, handled by the outer catch.
                            String clipText = ((JSONObject) arguments).getString("text");
                            ClipboardManager clipboardManager = (ClipboardManager) ((HostActivity) ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).activity).getSystemService("clipboard");
                            // The clip is stored as plain text under this fixed label, replacing
                            // the current primary clip.
                            ClipData clipData = ClipData.newPlainText("text label?", clipText);
                            clipboardManager.setPrimaryClip(clipData);
                            setDataReply.success(null);
                            return;
                        case 13:
                            ReplyCallback hasStringsReply = (ReplyCallback) result;
                            ClipboardManager stringsClipboard = (ClipboardManager) ((HostActivity) ((ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b).activity).getSystemService("clipboard");
                            boolean hasStrings;
                            if (stringsClipboard.hasPrimaryClip()) {
                                ClipDescription primaryClipDescription = stringsClipboard.getPrimaryClipDescription();
                                // Any text MIME type counts. No primary clip or a missing
                                // description both give false, returned as {"value": false}.
                                hasStrings = primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false;
                            } else {
                                hasStrings = false;
                            }
                            JSONObject hasStringsResult = new JSONObject();
                            hasStringsResult.put("value", hasStrings);
                            hasStringsReply.success(hasStringsResult);
                            return;
                        case 14:
                            ReplyCallback shareReply = (ReplyCallback) result;
                            String shareText = (String) arguments;
                            ActivityBridge shareBridge = (ActivityBridge) ((io.flutter.plugin.platform.n_2) platformHost.handler).b;
                            shareBridge.getClass();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT", shareText);
                            // The send intent is wrapped in a chooser with no title, so the user
                            // picks the target app before anything is shared.
                            Intent chooser = Intent.createChooser(intent, null);
                            ((HostActivity) shareBridge.activity).startActivity(chooser);
                            shareReply.success(null);
                            return;
                        default:
                            ((ReplyCallback) result).notImplemented();
                            return;
                    }
                } catch (JSONException e) {
                    String jsonMessage = "JSON error: " + e.getMessage();
                    ReplyCallback jsonErrorReply = (ReplyCallback) result;
                    jsonErrorReply.error("error", jsonMessage, null);
                    return;
                }
            default:
                ChannelHost textHost = (ChannelHost) this.delegate;
                if (textHost.handler == null) {
                    return;
                }
                String textMethod = call.method;
                Object textArguments = call.arguments;
                // The getClass call only makes a null method name fail here with a
                // NullPointerException.
                textMethod.getClass();
                if (!textMethod.equals("ProcessText.processTextAction")) {
                    // queryTextActions returns the handler's map of available actions. Any other
                    // name apart from processTextAction is answered as not implemented.
                    if (textMethod.equals("ProcessText.queryTextActions")) {
                        ReplyCallback queryReply = (ReplyCallback) result;
                        try {
                            HashMap actions = ((TextActions) textHost.handler).queryActions();
                            queryReply.success(actions);
                            return;
                        } catch (IllegalStateException e) {
                            queryReply.error("error", e.getMessage(), null);
                            return;
                        }
                    }
                    ((ReplyCallback) result).notImplemented();
                    return;
                }
                ReplyCallback processReply = (ReplyCallback) result;
                try {
                    // The arguments must be a list of action id, text and a Boolean, in that
                    // order. A list that is too short throws IndexOutOfBoundsException, which this
                    // catch does not handle.
                    ArrayList processArgs = (ArrayList) textArguments;
                    String actionId = (String) processArgs.get(0);
                    String text = (String) processArgs.get(1);
                    ((TextActions) textHost.handler).processAction(actionId, text, ((Boolean) processArgs.get(2)).booleanValue(), processReply);
                    return;
                } catch (IllegalStateException e) {
                    processReply.error("error", e.getMessage(), null);
                    return;
                }
        }
    }

    @Override
    public View getViewAt(int index) {
        // Returns the child view at the given index from the delegate.
        return ((ItemLayoutManager) this.delegate).childAt(index);
    }

    @Override
    public int getChildCount() {
        return ((ItemLayoutManager) this.delegate).paddingLeft();
    }

    @Override
    public int u() {
        return ((com.google.android.gms.internal.measurement.L1_2) this.delegate).u();
    }

    @Override
    public androidx.camera.core.impl.A_2 w() {
        // Returns the same shared constant on every call, whatever the delegate.
        return androidx.camera.core.impl.P_2.Z;
    }

    @Override
    public int computeBottomInset(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ItemLayoutManager) this.delegate).getClass();
        // Mirror of computeTopInset, measured downward, e.g. bottom 300, decor inset 8 and bottom
        // margin 4 give 312.
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + marginLayoutParams.bottomMargin;
    }

    public TypedDelegate(LoggingComponent component) {
        this.kind = 1;
        // requireNonNull makes a null component fail at construction rather than at the first log
        // call. The two constructors below do the same.
        Objects.requireNonNull(component);
        this.delegate = component;
    }

    public TypedDelegate(EventRecorder recorder) {
        this.kind = 2;
        Objects.requireNonNull(recorder);
        this.delegate = recorder;
    }

    public TypedDelegate(EventClient client) {
        this.kind = 3;
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    public TypedDelegate(int kind) {
        this.kind = kind;
        // Kinds 15, 25, 26 and 29 create a fresh delegate of their own, such as the audio builder
        // used by withUsage. Kind 17 leaves delegate null.
        switch (kind) {
            case 15:
                this.delegate = new AudioAttributes.Builder();
                return;
            case 17:
                return;
            case 25:
                this.delegate = new SparseArray<>();
                return;
            case 26:
                this.delegate = new SparseIntArray();
                return;
            case 29:
                Object lock = new Object();
                // Kind 29 gets a new private lock object, not shared with anything else.
                this.delegate = new androidx.camera.core.impl.d_2(lock);
                return;
            default:
                // Any other kind value stores the DeviceQuirk entry from QuirkRegistry.quirks.
                this.delegate = (DeviceQuirk) QuirkRegistry.quirks.k(DeviceQuirk.class);
                return;
        }
    }

    public TypedDelegate(androidx.camera.core.impl.T_2 quirks) {
        this.kind = 10;
        // The delegate is the CameraQuirk entry taken from the given quirks.
        this.delegate = (CameraQuirk) quirks.k(CameraQuirk.class);
    }

    public TypedDelegate(Context context) {
        this.kind = 12;
        // Mode 0 opens the preferences file as private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.delegate = sharedPreferences;
        File noBackupDir = ContextDirs.noBackupDir(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // A missing marker in the no-backup dir means the stored state came from a restore.
        if (!marker.exists()) {
            try {
                // createNewFile returns false if another caller created the marker first, so only
                // one creator runs the check that follows.
                if (marker.createNewFile()) {
                    boolean empty;
                    // The read holds the same lock as clearPreferences, so the emptiness test and
                    // the clear do not interleave with another clear on this object.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        // Non-empty preferences found without a marker are cleared, so they are
                        // not reused after a restore.
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG. Failure to create the marker is only logged, and only when
                // debug logging is enabled; construction still succeeds.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    public TypedDelegate(MessageTransport transport) {
        this.kind = 8;
        // Creates a kind 8 adapter around this object and installs it as the handler of the
        // flutter/scribe channel using the default codec. The channel is not kept in a field, and
        // delegate stays null.
        CallbackAdapter adapter = new CallbackAdapter(8, this);
        new Channel(transport, "flutter/scribe", DefaultCodec.INSTANCE, null).setHandler(adapter);
    }

    public TypedDelegate(UUID uuid, int value, byte[] data) {
        // Only the UUID is stored; value and data are not kept.
        this.kind = 11;
        this.delegate = uuid;
    }
}
