package streaming;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import loader.ParsedLoadable;
import util.Util;

/** Reads the ISO 8601 time on a response's first line, e.g. "2014-06-19T23:07:42Z", as ms since the epoch. */
public class IsoTimeParser implements ParsedLoadable.Parser {
    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        return Util.parseDateTime(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine());
    }
}
