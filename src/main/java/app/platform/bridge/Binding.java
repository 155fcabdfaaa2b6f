package app.platform.bridge;

/** Holds the accessibility delegate (io.flutter.view.b_2) or the frame processor. */
public class Binding {
    public Object accessibilityDelegate;
    /**
     * Both fields start null and are set by the caller.
     */
    public Object processor;
}
