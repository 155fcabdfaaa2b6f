/*
 * Declares cue lookups by time in microseconds, and offsets by index.
 */
package text;

import java.util.List;

/** Subtitle cues over time. */
public interface CueTimeline {
    List getCues(long timeUs);

    int getIndexForTime(long timeUs);

    int getSampleSize();

    long getSeekOffset(int index);
}
