package retry;

/** What a loader does after a failed load. */
public class RetryAction {
    private final int type;
    public final long retryDelayMs;
    public final boolean resetErrorCount;

    /**
     * retryDelayMs is read only when isRetry is true. resetErrorCount restarts the loader's count
     * at 0.
     */
    public RetryAction(int type, long retryDelayMs, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.resetErrorCount = resetErrorCount;
    }

    /** Types 0 and 1 load again; the others stop. */
    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
