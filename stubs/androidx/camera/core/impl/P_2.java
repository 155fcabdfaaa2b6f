// Stand-in for the camera's options bundle: a config over a map of option -> (priority -> value).
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import support.Sink;

public class P_2 implements A_2 {
    public static final A_2 Z = new P_2(Collections.emptyMap());

    // The first priority in each inner map is the option's priority.
    private final Map<c_2, Map<z_2, Object>> options;

    public P_2(Map<c_2, Map<z_2, Object>> options) {
        this.options = options;
    }

    private Map<z_2, Object> values(c_2 option) {
        Map<z_2, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("No option " + option.id + " in this bundle");
        }
        return values;
    }

    @Override
    public Object F(c_2 option) {
        return values(option).values().iterator().next();
    }

    @Override
    public Set<c_2> H() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Set<z_2> R(c_2 option) {
        Map<z_2, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public void a0(Sink sink) {
        for (c_2 option : options.keySet()) {
            sink.accept(option);
        }
    }

    @Override
    public z_2 c0(c_2 option) {
        // Reports the inner map's first key in iteration order, so the map passed in decides the
        // answer; the library's options bundle returns the highest priority set for the option.
        return values(option).keySet().iterator().next();
    }

    @Override
    public Object d0(c_2 option, Object valueIfMissing) {
        return i(option) ? F(option) : valueIfMissing;
    }

    @Override
    public boolean i(c_2 option) {
        return options.containsKey(option);
    }

    @Override
    public Object n(c_2 option, z_2 priority) {
        Map<z_2, Object> values = values(option);
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option " + option.id + " has no value at that priority");
        }
        return values.get(priority);
    }
}
