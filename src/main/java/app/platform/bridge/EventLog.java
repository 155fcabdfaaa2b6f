/*
 * Gives nine log sinks, one per level and flag variant. All of them format through one private
 * helper that joins the message with its arguments and prints the text to the Android log under
 * the tag "Analytics".
 */
package app.platform.bridge;

import android.util.Log;

/** The analytics log's sinks; each writes "message: arg, arg" to the Android log at its level. */
public class EventLog {
    private static final String TAG = "Analytics";

    public final LogSink verboseLog = new Sink(Log.VERBOSE);
    public final LogSink debugLog = new Sink(Log.DEBUG);
    public final LogSink infoLog = new Sink(Log.INFO);
    public final LogSink warningLog = new Sink(Log.WARN);
    /**
     * The flag sinks share their level's priority with the plain sink, so nothing in the output
     * tells them apart.
     */
    public final LogSink warningFirstFlagLog = new Sink(Log.WARN);
    public final LogSink warningSecondFlagLog = new Sink(Log.WARN);
    public final LogSink errorLog = new Sink(Log.ERROR);
    public final LogSink errorFirstFlagLog = new Sink(Log.ERROR);
    public final LogSink errorSecondFlagLog = new Sink(Log.ERROR);

    private static class Sink implements LogSink {
        private final int priority;

        Sink(int priority) {
            this.priority = priority;
        }

        @Override
        public void logWithArg(Object arg, String message) {
            write(message, arg);
        }

        @Override
        public void logWithTwoArgs(Object arg0, Object arg1, String message) {
            write(message, arg0, arg1);
        }

        @Override
        public void logMessage(String message) {
            write(message);
        }

        @Override
        public void logWithThreeArgs(String message, Object arg0, Object arg1, Object arg2) {
            write(message, arg0, arg1, arg2);
        }

        /**
         * Example: write("Event", 3, "x") prints "Event: 3, x", and with no args the message
         * prints alone; a null arg prints as "null", but a null message makes the StringBuilder
         * throw NullPointerException.
         */
        private void write(String message, Object... args) {
            StringBuilder text = new StringBuilder(message);
            for (int i = 0; i < args.length; i++) {
                text.append(i == 0 ? ": " : ", ").append(args[i]);
            }
            Log.println(priority, TAG, text.toString());
        }
    }
}
