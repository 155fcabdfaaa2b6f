package app.platform.bridge;

import android.os.Bundle;

/** Runs on the client's scheduler and hands the event's params to the client's service. */
public class LogEventTask implements Runnable {
    private final TypedDelegate owner;
    private final String origin;
    private final Bundle bundle;

    // The service records only the origin and params, so the name is not kept.
    public LogEventTask(TypedDelegate owner, String origin, String name, Bundle bundle) {
        this.owner = owner;
        this.origin = origin;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // The owner's delegate must be an EventClient by the time the task runs, or this cast
        // fails.
        EventClient client = (EventClient) owner.delegate;
        // A new kind-0 delegate around the client's service is made on each run.
        new TypedDelegate(0, client.serviceInstance).recordEventParams(origin, bundle);
    }
}
