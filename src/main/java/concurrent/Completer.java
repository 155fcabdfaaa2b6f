package concurrent;

import concurrency.PendingResult;

/** Holds the outcome of its future. Only the first complete or fail counts; later ones are ignored. */
public class Completer implements PendingResult {
    public Object result;
    public Throwable failure;
    public boolean done;

    @Override
    public void fail(Throwable throwable) {
        settle(null, throwable);
    }

    @Override
    public void complete(Object value) {
        settle(value, null);
    }

    /**
     * Synchronized so that a complete and a fail racing on two threads still settle only once. A
     * null value also counts as settled.
     */
    private synchronized void settle(Object value, Throwable throwable) {
        if (!done) {
            result = value;
            failure = throwable;
            done = true;
        }
    }
}
