// Stand-in for a camera config option priority (an identity object).
package androidx.camera.core.impl;

public class z_2 {
}
