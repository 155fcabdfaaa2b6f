// Stand-in for the camera's readable config, which reads through the config that w() returns.
package androidx.camera.core.impl;

public interface U_2 extends A_2 {
    A_2 w();
}
