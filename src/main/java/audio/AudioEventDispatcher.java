package audio;

import android.os.Handler;

/** Delivers audio events to the listener on the handler's thread. */
public class AudioEventDispatcher {
    /** Handed in by the caller. */
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    public final Handler handler;
    public final Listener listener;

    /**
     * Both are kept as given; tasks read listener when they run.
     */
    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
