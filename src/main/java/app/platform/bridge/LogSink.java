package app.platform.bridge;

/** Parameter order as the callers use it: the message last for one and two args, first for three. */
public interface LogSink {
    void logWithArg(Object arg, String message);

    void logWithTwoArgs(Object arg0, Object arg1, String message);

    /**
     * With no args, the message is written exactly as given.
     */
    void logMessage(String message);

    void logWithThreeArgs(String message, Object arg0, Object arg1, Object arg2);
}
