package parsers;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import loader.ParsedLoadable;
import util.Util;

/** Reads a time sent by a server as ms since the epoch. Kind 29: an xs:dateTime on the first line. */
public class DateParser implements ParsedLoadable.Parser {
    public final int kind;

    public DateParser(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(Uri uri, InputStream in) throws IOException {
        // Only the first line is read; the rest of the stream is ignored.
        switch (kind) {
            case 29:
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                return Util.parseDateTime(reader.readLine());
        }
        // The Loader wraps this in LoaderFailure, so an unknown kind arrives as a failed load.
        throw new IllegalStateException("No parser of kind " + kind);
    }
}
