package dash;

/** A segment's ranged Uri. */
public class SegmentUri {
}
