// Stand-in with two roles: the platform channel's handler (b holds a plugin.ActivityBridge) and the
// platform views channel's handler (b holds a p_2). It acts on the activity or on the kept views.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.ArrayList;

import channels.ResizeCallback;
import channels.ResizeRequest;
import channels.TouchEvent;
import channels.ViewCreationRequest;
import plugin.ActivityBridge;
import systemchannel.ClipboardFormat;
import systemchannel.HapticKind;
import systemchannel.UiMode;

public class n_2 {
    public Object b;

    public n_2(Object b) {
        this.b = b;
    }

    private Activity activity() {
        return (Activity) ((ActivityBridge) b).activity;
    }

    private ViewCreationRequest view(int viewId) {
        return ((p_2) b).view(viewId);
    }

    public void c(int viewId) {
        view(viewId);
    }

    public long d(ViewCreationRequest request) {
        p_2 controller = (p_2) b;
        p_2.e(controller, request);
        controller.f(request, true);
        return controller.nextTextureId++;
    }

    public void e(int viewId) {
        view(viewId);
        ((p_2) b).views.remove(viewId);
    }

    /** The primary clip's text, or null when the clipboard is empty. */
    public CharSequence f(ClipboardFormat format) {
        ClipboardManager clipboard = (ClipboardManager) activity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        return clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity());
    }

    public void g(int viewId, double top, double left) {
        ViewCreationRequest view = view(viewId);
        view.top = top;
        view.left = left;
    }

    /**
     * Only checks that the view id is known and then drops the touch, unlike Flutter, which passes
     * the motion event on to the platform view.
     */
    public void h(TouchEvent touch) {
        view(touch.viewId);
    }

    public void j() {
        activity().finish();
    }

    public void k(ResizeRequest request, ResizeCallback callback) {
        ViewCreationRequest view = view(request.viewId);
        view.width = request.width;
        view.height = request.height;
        callback.resized(request.width, request.height);
    }

    public void l(int viewId, int direction) {
        view(viewId).direction = direction;
    }

    /** Shows the listed overlays ("top", "bottom") and hides the others. */
    public void m(ArrayList overlays) {
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (overlays.contains("top")) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (overlays.contains("bottom")) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        ((ActivityBridge) b).applySystemUiFlags(flags);
    }

    public void n(UiMode mode) {
        ((ActivityBridge) b).applySystemUiFlags(mode.flags);
    }

    public void o(HapticKind kind) {
        int feedback;
        switch (kind) {
            case MEDIUM_IMPACT:
                feedback = HapticFeedbackConstants.KEYBOARD_TAP;
                break;
            case HEAVY_IMPACT:
                feedback = HapticFeedbackConstants.CONTEXT_CLICK;
                break;
            case SELECTION_CLICK:
                feedback = HapticFeedbackConstants.CLOCK_TICK;
                break;
            default:
                feedback = HapticFeedbackConstants.VIRTUAL_KEY;
                break;
        }
        activity().getWindow().getDecorView().performHapticFeedback(feedback);
    }
}
