/*
 * Declares long-valued queries taking microsecond positions, offsets or timeouts, one query
 * returning a SegmentUri for a start position, and one boolean flag.
 */
package streaming;

import dash.SegmentUri;

/** DASH segment index. */
public interface SegmentIndex {
    long getStartOffset();

    long getAdjustedOffset(long playbackPositionUs, long timeoutUs);

    long getStreamOffset(long playbackPositionUs, long timeoutUs);

    long getOffsetUs(long timeUs);

    long getClampedOffset(long positionUs, long offsetUs);

    SegmentUri getMediaPeriod(long startPositionUs);

    long getTimeScale(long timeScaleUs);

    long getSpeedRatio(long playbackPositionUs, long timeoutUs);

    boolean isExplicit();

    long getTimeUnset(long currentIndexPositionUs, long timeoutUs);
}
