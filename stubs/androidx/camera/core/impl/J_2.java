// Stand-in for the camera image reader's image-available listener.
package androidx.camera.core.impl;

public interface J_2 {
    void a(K_2 reader);
}
