package app.platform.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Owns one worker thread; the analytics state is read and written only there. */
public class TaskScheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        // The executor replaces a worker that a failing task ended, so the latest thread is kept.
        Thread thread = new Thread(runnable, "analytics-worker");
        // A daemon, so a pending task never keeps the process alive.
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void enqueue(LogEventTask task) {
        executor.execute(task);
    }
}
