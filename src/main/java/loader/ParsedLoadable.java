package loader;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import source.LoadInfo;

/** A Uri to load and parse; the Loader sets the result. */
public class ParsedLoadable implements Loadable {
    /** Turns a loaded stream into the load's result. */
    public interface Parser {
        /**
         * An IOException it throws reaches the callback unwrapped. Runtime exceptions arrive
         * wrapped in LoaderFailure.
         */
        Object parse(Uri uri, InputStream in) throws IOException;
    }

    public static class Spec {
        public final Uri uri;

        Spec(Uri uri) {
            this.uri = uri;
        }
    }

    /** The data source (a ContentResolver) and the Uri it last opened. */
    public static class Source {
        final Object dataSource;
        /**
         * Written by the Loader on its worker thread before each open.
         */
        public Uri lastUri;

        Source(Object dataSource) {
            this.dataSource = dataSource;
        }
    }

    /**
     * Shared by every instance and drawn only under LoadInfo.ID_LOCK.
     */
    private static long nextTaskId;

    public final long taskId;
    public final int type;
    public final Spec spec;
    public final Source source;
    final Parser parser;
    public Object result;

    public ParsedLoadable(Object dataSource, Uri uri, int type, Object parser) {
        synchronized (LoadInfo.ID_LOCK) {
            // The lock keeps ids distinct when loadables are built on several threads; they start
            // at 0 and rise by one.
            taskId = nextTaskId++;
        }
        this.type = type;
        // A parser that is not a Parser throws ClassCastException here, at construction.
        this.parser = (Parser) parser;
        spec = new Spec(uri);
        source = new Source(dataSource);
    }
}
