package app.platform.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Owns one worker thread. The analytics state is read from any thread; only recording checks it is on the worker. */
public class TaskScheduler {
    /**
     * Volatile, because the thread factory writes it on one thread and the check reads it on
     * others.
     */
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
        // Before the first task is enqueued, worker is null, so this check fails on every thread.
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Not on the analytics worker thread");
        }
    }

    /**
     * Tasks run one at a time, in the order they were enqueued.
     */
    public void enqueue(LogEventTask task) {
        executor.execute(task);
    }
}
