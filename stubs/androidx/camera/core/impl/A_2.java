// Stand-in for the camera's config: options read by key, each set at a priority.
package androidx.camera.core.impl;

import java.util.Set;

import support.Sink;

public interface A_2 {
    /** The option's value; IllegalArgumentException when the option is missing. */
    Object F(c_2 option);

    /** All options (c_2). */
    Set H();

    /** The priorities (z_2) the option is set at; empty when it is missing. */
    Set R(c_2 option);

    /** Calls sink.accept(option) for each option. */
    void a0(Sink sink);

    /** The option's priority; IllegalArgumentException when the option is missing. */
    z_2 c0(c_2 option);

    Object d0(c_2 option, Object valueIfMissing);

    boolean i(c_2 option);

    /** The value set at that priority; IllegalArgumentException when there is none. */
    Object n(c_2 option, z_2 priority);
}
