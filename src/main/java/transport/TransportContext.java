/*
 * Groups an Android Context, a wall clock and an uptime clock in final fields, so they can be
 * passed as one value.
 */
package transport;

import android.content.Context;

import clock.UptimeClock;
import clock.WallClock;

public class TransportContext {
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;

    public TransportContext(Context context, WallClock wallClock, UptimeClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
