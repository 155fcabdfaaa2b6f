// Stand-in for the engine embedding's system UI visibility listener: keeps the last visibility seen.
package io.flutter.plugin.platform;

import android.view.View;

import plugin.ActivityBridge;

public class d_2 implements View.OnSystemUiVisibilityChangeListener {
    public final ActivityBridge bridge;
    public final View decorView;
    public int visibility;

    public d_2(ActivityBridge bridge, View decorView) {
        this.bridge = bridge;
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
