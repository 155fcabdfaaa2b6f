/*
 * Answers method calls and cursor requests against the View cast from the owner's delegate.
 * onMethodCall acts only when kind is 8. For any other kind it returns without touching the
 * result. The scribe branch asks that view's InputMethodManager about stylus handwriting, or
 * starts it, and gates each on the running API level. activateCursor maps a cursor name to a
 * PointerIcon system type and sets it on the same view.
 */
package app.platform.bridge;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import messaging.Call;
import messaging.CallHandler;
import messaging.CallResult;

/**
 * Kind 8 answers the scribe channel through the input method manager of the view held in the
 * owner's delegate. As a cursor handler it sets the pointer icon on that view.
 */
public class CallbackAdapter implements CallHandler {
    /**
     * Chooses the branch of onMethodCall; only 8 is handled, and any other value leaves every call
     * unanswered.
     */
    public final int kind;
    public final TypedDelegate owner;

    public CallbackAdapter(int kind, TypedDelegate owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Unknown cursor kinds get the arrow; "none" hides the pointer. */
    public void activateCursor(String kind) {
        // Precondition: the delegate holds a View, since this path has no null check; a null
        // delegate fails at setPointerIcon and a non-View fails this cast.
        View view = (View) owner.delegate;
        int type;
        // Example: "grab" gives TYPE_GRAB, while an unlisted name such as "pointer" falls to the
        // arrow; a null kind throws NullPointerException from the string switch.
        switch (kind) {
            case "none":
                type = PointerIcon.TYPE_NULL;
                break;
            case "click":
                type = PointerIcon.TYPE_HAND;
                break;
            case "text":
                type = PointerIcon.TYPE_TEXT;
                break;
            case "forbidden":
                type = PointerIcon.TYPE_NO_DROP;
                break;
            case "grab":
                type = PointerIcon.TYPE_GRAB;
                break;
            case "grabbing":
                type = PointerIcon.TYPE_GRABBING;
                break;
            case "move":
                type = PointerIcon.TYPE_ALL_SCROLL;
                break;
            case "precise":
                type = PointerIcon.TYPE_CROSSHAIR;
                break;
            case "help":
                type = PointerIcon.TYPE_HELP;
                break;
            case "wait":
                type = PointerIcon.TYPE_WAIT;
                break;
            default:
                type = PointerIcon.TYPE_ARROW;
                break;
        }
        // getSystemIcon needs the view's Context to load the system icon for the chosen type.
        view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type));
    }

    @Override
    public void onMethodCall(Call call, CallResult result) {
        switch (kind) {
            case 8:
                View view = (View) owner.delegate;
                // With no view there is nothing to ask, so the call returns with the result never
                // completed.
                if (view == null) {
                    return;
                }
                // The manager comes from the view's own context, so it is looked up again on every
                // call.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                switch (call.method) {
                    case "Scribe.isFeatureAvailable":
                    case "Scribe.isStylusHandwritingAvailable":
                        // The && short-circuits, so below API 34 isStylusHandwritingAvailable is
                        // never called and the reply is false; both method names get this same
                        // answer.
                        result.success(Build.VERSION.SDK_INT >= 34 && imm.isStylusHandwritingAvailable());
                        return;
                    case "Scribe.startStylusHandwriting":
                        // Below API 33 the reply is an error and the input method manager is not
                        // used.
                        if (Build.VERSION.SDK_INT < 33) {
                            result.error("error", "Requires API level 33 or higher.", null);
                            return;
                        }
                        imm.startStylusHandwriting(view);
                        result.success(null);
                        return;
                    default:
                        // Other scribe methods are answered as not implemented rather than left
                        // waiting.
                        result.notImplemented();
                        return;
                }
        }
    }
}
