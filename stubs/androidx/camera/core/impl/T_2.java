// Stand-in with two roles: the camera's quirk list (Y holds a List of quirks) and the engine
// embedding's text input channel handler (Y holds an io.flutter.plugin.editing.j).
package androidx.camera.core.impl;

import android.graphics.Rect;

import java.util.List;

import channels.EditingState;
import channels.InputConfiguration;
import io.flutter.plugin.editing.i_2;
import io.flutter.plugin.editing.j;
import util.InputTarget;

public class T_2 {
    public Object Y;

    public T_2(Object y) {
        Y = y;
    }

    /** The quirk of that class, or null. */
    public Object k(Class quirkClass) {
        for (Object quirk : (List<?>) Y) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    public void l(int clientId, InputConfiguration configuration) {
        j plugin = (j) Y;
        plugin.e = new InputTarget(clientId, i_2.FRAMEWORK_CLIENT);
        plugin.f = configuration;
        plugin.e(configuration.autofill);
        plugin.h.listener = plugin;
    }

    public void p(int platformViewId, boolean usesVirtualDisplay) {
        j plugin = (j) Y;
        plugin.e = new InputTarget(platformViewId, usesVirtualDisplay ? i_2.VIRTUAL_DISPLAY_PLATFORM_VIEW : i_2.PHYSICAL_DISPLAY_PLATFORM_VIEW);
        plugin.p = usesVirtualDisplay;
    }

    public void o(EditingState state) {
        ((j) Y).h.state = state;
    }

    /** The transform is a column-major 4x4 matrix; its scale and translation place the rect. */
    public void n(double width, double height, double[] transform) {
        int left = (int) transform[12];
        int top = (int) transform[13];
        ((j) Y).m = new Rect(left, top, left + (int) (width * transform[0]), top + (int) (height * transform[5]));
    }
}
