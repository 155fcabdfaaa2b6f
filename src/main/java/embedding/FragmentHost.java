package embedding;

import android.os.Bundle;

/** The fragment that hosts the engine's view, with its arguments and its back handler. */
public class FragmentHost {
    public final Bundle arguments;
    /**
     * Starts disabled: enabled stays false until setEnabled(true) is called.
     */
    public final BackHandler backHandler = new BackHandler();

    public FragmentHost(Bundle arguments) {
        this.arguments = arguments;
    }

    public static class BackHandler {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
