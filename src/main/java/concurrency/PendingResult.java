/*
 * Receives a future's outcome as either a value or a failure; Completer keeps only the first.
 */
package concurrency;

public interface PendingResult {
    void fail(Throwable throwable);

    void complete(Object value);
}
