/*
 * Keeps every logged event in memory as a Bundle, appended in call order with no size limit.
 */
package app.platform.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    public Object service;
    /** One Bundle per recorded event: "origin", "name", "params" and "timestamp". */
    public final List<Bundle> events = new ArrayList<>();

    public EventRecorder(Object service) {
        this.service = service;
    }

    /**
     * Each call appends one new Bundle with nothing deduplicated, so an event logged twice appears
     * twice.
     */
    public void logEventInternal(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestampMs) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        event.putLong("timestamp", timestampMs);
        events.add(event);
    }
}
