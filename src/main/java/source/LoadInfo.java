package source;

import loader.ParsedLoadable;

/** What an event listener is told about a load; fields a constructor is not given stay 0 or null. */
public class LoadInfo {
    /** Taken while a load's task id is drawn. */
    public static final Object ID_LOCK = new Object();

    /**
     * The one-argument constructor leaves this at 0, which is also the first id a load gets, so 0
     * does not mark a missing id.
     */
    public final long taskId;
    public final ParsedLoadable.Spec spec;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;

    /** A finished, failed or cancelled load. */
    public LoadInfo(long loadDurationMs) {
        // taskId, spec and elapsedRealtimeMs stay 0 or null.
        this(0L, null, 0L, loadDurationMs);
    }

    /** A load just started. */
    public LoadInfo(long taskId, ParsedLoadable.Spec spec, long elapsedRealtimeMs) {
        // The duration stays 0, since the load has just begun.
        this(taskId, spec, elapsedRealtimeMs, 0L);
    }

    private LoadInfo(long taskId, ParsedLoadable.Spec spec, long elapsedRealtimeMs, long loadDurationMs) {
        this.taskId = taskId;
        this.spec = spec;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
    }
}
