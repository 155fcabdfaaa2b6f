// Stand-in for the engine embedding's platform views controller: keeps the created views by id and
// gives each texture-mode view a new texture id.
package io.flutter.plugin.platform;

import android.os.Build;

import java.util.HashMap;

import channels.ViewCreationRequest;

public class p_2 {
    /** Whether platform views are synchronized to the native view hierarchy. */
    public boolean q;
    public final HashMap<Integer, ViewCreationRequest> views = new HashMap<>();
    public long nextTextureId;

    public static void h(int minSdk) {
        if (Build.VERSION.SDK_INT < minSdk) {
            throw new IllegalStateException("Platform views need API level " + minSdk + ", this is " + Build.VERSION.SDK_INT);
        }
    }

    public static void e(p_2 controller, ViewCreationRequest request) {
        if (controller.views.containsKey(request.viewId)) {
            throw new IllegalStateException("Platform view " + request.viewId + " exists already");
        }
    }

    public void f(ViewCreationRequest request, boolean flag) {
        views.put(request.viewId, request);
    }

    ViewCreationRequest view(int viewId) {
        ViewCreationRequest view = views.get(viewId);
        if (view == null) {
            throw new IllegalStateException("Unknown platform view id: " + viewId);
        }
        return view;
    }
}
