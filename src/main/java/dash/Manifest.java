/*
 * Holds a parsed DASH manifest: its periods, each with a start time in ms, whether it is dynamic,
 * its publish time, its location and its UTC timing element.
 */
package dash;

import android.net.Uri;

import java.util.List;

/** A DASH manifest. */
public class Manifest {
    public static class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }

    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final Uri location;
    public final UtcTiming utcTiming;

    public Manifest(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, UtcTiming utcTiming) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    /**
     * The index must lie within periods, or List.get throws IndexOutOfBoundsException.
     */
    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
