package deps;

import quirks.QuirkRegistry;

public class Registry {
    /**
     * One shared instance; it holds no state of its own.
     */
    public static final Registry INSTANCE = new Registry();

    /** The device quirk of that class, or null. */
    public Object get(Class type) {
        return QuirkRegistry.quirks.k(type);
    }
}
