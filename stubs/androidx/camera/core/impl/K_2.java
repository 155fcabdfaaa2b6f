// Stand-in for the camera's image reader.
package androidx.camera.core.impl;

import android.view.Surface;

import java.util.concurrent.Executor;

import capture.ImageFrame;

public interface K_2 {
    ImageFrame D();

    /** Registers the listener, called on the executor when an image is available. */
    void I(J_2 listener, Executor executor);

    ImageFrame acquireLatestImage();

    int b();

    void close();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void l();

    int u();
}
