/*
 * Static helpers that each forward one read to the config returned by config.w(). Each passes its
 * key, priority, default or task straight through and returns the result unchanged, adding no
 * logic of its own.
 */
package capture;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.z_2;

import java.util.Set;

import tasks.DeferredTask;

/** Config reads for an o_2, each made on the config that config.w() returns. */
public class ConfigDefaults {
    public static Object optionValue(o_2 config, c_2 key) {
        return config.w().F(key);
    }

    public static Set optionSet(o_2 config) {
        return config.w().H();
    }

    public static Set prioritiesOf(o_2 config, c_2 key) {
        return config.w().R(key);
    }

    public static void forEachOption(o_2 config, DeferredTask task) {
        config.w().a0(task);
    }

    public static z_2 priorityOf(o_2 config, c_2 key) {
        return config.w().c0(key);
    }

    /**
     * valueIfMissing goes to d0 untouched; this class supplies no fallback of its own.
     */
    public static Object optionValueOr(o_2 config, c_2 key, Object valueIfMissing) {
        return config.w().d0(key, valueIfMissing);
    }

    public static boolean hasOption(o_2 config, c_2 key) {
        return config.w().i(key);
    }

    public static Object optionValueWithPriority(o_2 config, c_2 key, z_2 priority) {
        return config.w().n(key, priority);
    }
}
