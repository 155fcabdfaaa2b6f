package util;

import io.flutter.plugin.editing.i_2;

/** The input client: a framework client id or a platform view id, with its type. */
public class InputTarget {
    public final int id;
    /**
     * type can be reassigned, while id stays fixed after construction.
     */
    public i_2 type;

    public InputTarget(int id, i_2 type) {
        this.id = id;
        this.type = type;
    }
}
