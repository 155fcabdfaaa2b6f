package concurrent;

/**
 * Implementations settle the completer through complete or fail.
 */
public interface Resolver {
    /** Attaches the completer; returns a description of the future. */
    Object setFutureResult(Completer completer);
}
