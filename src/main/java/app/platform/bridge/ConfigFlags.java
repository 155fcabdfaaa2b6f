package app.platform.bridge;

public class ConfigFlags {
    /** Least time between two refreshes of the recorded params: one day. */
    public static final Object recordInterval = new LongFlag("record_interval", 24 * 60 * 60 * 1000L);

    /**
     * The config reads cast every flag to this type, so any other flag type fails there.
     */
    public static class LongFlag {
        public final String name;
        public final long defaultValue;

        public LongFlag(String name, long defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
