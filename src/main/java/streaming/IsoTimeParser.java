package streaming;

import parsers.DateParser;

/** Reads the ISO 8601 time on a response's first line, e.g. "2014-06-19T23:07:42Z": DateParser kind 29. */
public class IsoTimeParser extends DateParser {
    /**
     * Always kind 29; build a DateParser directly for any other kind.
     */
    public IsoTimeParser() {
        super(29);
    }
}
