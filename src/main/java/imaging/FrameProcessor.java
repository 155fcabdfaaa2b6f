package imaging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import support.CloseAction;
import support.ForwardAction;

/** Hands camera frames to its consumer until it is closed. */
public class FrameProcessor {
    /**
     * Only read here; whoever closes the processor must set it.
     */
    public final AtomicBoolean closed = new AtomicBoolean();
    public final Consumer<ImageHandle> consumer;

    public FrameProcessor(Consumer<ImageHandle> consumer) {
        this.consumer = consumer;
    }

    /** Runs forward while open; once closed, runs close instead. */
    public void run(ForwardAction forward, CloseAction close) {
        // Read once per call, so forward still runs if closed is set after this check.
        if (closed.get()) {
            close.run();
        } else {
            forward.run();
        }
    }
}
