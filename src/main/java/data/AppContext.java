package data;

import android.content.Context;

/** The application context, set by the caller before stored messages are read. */
public class AppContext {
    /**
     * Static and unset at first; reads before assignment see null.
     */
    public static Context context;
}
