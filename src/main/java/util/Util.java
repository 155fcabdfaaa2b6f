package util;

import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.MediaParseException;

public class Util {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    // Date, T, time, optional fraction, optional zone: Z, +hh:mm, +hhmm or +hh (ISO 8601 allows the last two).
    private static final Pattern DATE_TIME = Pattern.compile(
            "(\\d{4})-(\\d\\d)-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([.,](\\d+))?([Zz]|([+-])(\\d\\d)(:?(\\d\\d))?)?");

    public static boolean areEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    /** An xs:dateTime to ms since the epoch; a time with no zone is taken as UTC. */
    public static long parseDateTime(String value) throws MediaParseException {
        // Null is matched as an empty string, so it fails the pattern and throws
        // MediaParseException, not NullPointerException.
        Matcher m = DATE_TIME.matcher(value == null ? "" : value);
        if (!m.matches()) {
            throw new MediaParseException("Invalid date/time: " + value);
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time's milliseconds, which set() would otherwise leave in
        // place.
        calendar.clear();
        // Calendar months start at 0, hence the -1.
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        long ms = calendar.getTimeInMillis();
        // Padding scales short fractions: "5" gives 500 ms, "12345" gives 123 ms.
        if (m.group(8) != null) {
            // Digits past the third are cut off.
            ms += Long.parseLong((m.group(8) + "00").substring(0, 3));
        }
        if (m.group(10) != null) {
            int offsetMinutes = Integer.parseInt(m.group(11)) * 60
                    + (m.group(13) == null ? 0 : Integer.parseInt(m.group(13)));
            // A positive offset is ahead of UTC, so it is subtracted: "+05:30" removes 330
            // minutes, 19,800,000 ms.
            ms -= (m.group(10).equals("-") ? -offsetMinutes : offsetMinutes) * 60000L;
        }
        return ms;
    }
}
