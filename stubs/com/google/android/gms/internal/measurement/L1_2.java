// Stand-in for the camera's image reader (handed in by the caller) that TypedDelegate wraps.
package com.google.android.gms.internal.measurement;

import android.view.Surface;

import java.util.concurrent.Executor;

import capture.ImageFrame;
import tasks.DeferredTask;

public interface L1_2 {
    ImageFrame D();

    /** Registers the task; the reader calls task.accept(reader) on the executor when an image is available. */
    void I(DeferredTask task, Executor executor);

    ImageFrame acquireLatestImage();

    int b();

    void close();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void l();

    int u();
}
