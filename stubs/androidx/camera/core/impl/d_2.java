// Stand-in for the camera object built around a lock.
package androidx.camera.core.impl;

public class d_2 {
    public final Object lock;

    public d_2(Object lock) {
        this.lock = lock;
    }
}
