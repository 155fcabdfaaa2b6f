/*
 * A Runnable that passes one audio event to the dispatcher's listener. Kind 4 reports an audio
 * sink error with the stored exception, and any other kind does nothing when run.
 */
package audio;

public class AudioEventTask implements Runnable {
    public final int kind;
    private final AudioEventDispatcher dispatcher;
    private final Exception error;

    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                dispatcher.listener.onAudioSinkError(error);
                break;
        }
    }
}
