// Stand-in for the camera's readable config whose option visitor is a tasks.DeferredTask.
package androidx.camera.core.impl;

import java.util.Set;

import tasks.DeferredTask;

public interface o_2 {
    Object F(c_2 key);

    Set H();

    Set R(c_2 key);

    void a0(DeferredTask task);

    z_2 c0(c_2 key);

    Object d0(c_2 key, Object valueIfMissing);

    boolean i(c_2 key);

    Object n(c_2 key, z_2 priority);

    A_2 w();
}
