package callbacks;

/** Called once with the outcome of a future. */
public interface ResultCallback {
    /**
     * Called with the cause when the future fails; onResult is then not called.
     */
    void onFailure(Throwable throwable);

    void onResult(Object result);
}
