package messaging;

public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    /**
     * Unlike success(null), Channel answers this with a null reply.
     */
    void notImplemented();
}
