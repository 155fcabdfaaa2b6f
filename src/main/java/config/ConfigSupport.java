/*
 * Static helpers that forward each read to the config returned by config.w(). Each passes its
 * option, and any priority or default, straight through and returns the result unchanged, adding
 * no checks of its own.
 */
package config;

import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.z_2;

import java.util.Set;

/** Config reads for a U_2, each made on the config that config.w() returns. */
public class ConfigSupport {
    public static Object retrieve(U_2 config, c_2 option) {
        return config.w().F(option);
    }

    public static Object retrieveOr(U_2 config, c_2 option, Object valueIfMissing) {
        // valueIfMissing goes to d0 untouched; this class adds no fallback of its own.
        return config.w().d0(option, valueIfMissing);
    }

    public static Object retrieveWith(U_2 config, c_2 option, z_2 priority) {
        return config.w().n(option, priority);
    }

    public static boolean contains(U_2 config, c_2 option) {
        return config.w().i(option);
    }

    public static Set listAll(U_2 config) {
        return config.w().H();
    }

    public static Set prioritiesOf(U_2 config, c_2 option) {
        return config.w().R(option);
    }

    public static z_2 priorityOf(U_2 config, c_2 option) {
        return config.w().c0(option);
    }
}
