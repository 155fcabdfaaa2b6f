// Stand-in for the engine embedding's text input plugin: it keeps the client's state and acts on
// the view's input method manager and autofill manager.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import channels.EditingState;
import channels.InputConfiguration;
import util.InputTarget;

public class j {
    public View a;
    public InputMethodManager b;
    public AutofillManager c;
    public InputTarget e = new InputTarget(0, i_2.NO_TARGET);
    public InputConfiguration f;
    /** The client's autofill configuration. */
    public Object g;
    public EditableState h = new EditableState();
    /** The editable's rect in view coordinates. */
    public Rect m;
    public boolean p;

    public j(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        c = view.getContext().getSystemService(AutofillManager.class);
    }

    /** Restarts input on the view, dropping the input connection's state. */
    public void d() {
        b.restartInput(a);
    }

    public void e(Object configuration) {
        g = configuration;
    }

    /** The edited text's state and the plugin listening to it. */
    public static class EditableState {
        public EditingState state;
        public j listener;

        public void e(j listener) {
            if (this.listener == listener) {
                this.listener = null;
            }
        }
    }
}
