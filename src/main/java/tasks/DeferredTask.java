package tasks;

import androidx.camera.core.impl.J_2;

import app.platform.bridge.TypedDelegate;
import support.Sink;

public class DeferredTask implements Sink {
    public final int kind;
    private final TypedDelegate owner;
    private final J_2 listener;

    public DeferredTask(int kind, TypedDelegate owner, J_2 listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        // Only kind 8 acts; the accepted value is always ignored and owner goes to the listener.
        switch (kind) {
            case 8:
                // The wrapped reader signals an image; the listener gets the wrapper, not the reader.
                listener.a(owner);
                break;
        }
    }
}
