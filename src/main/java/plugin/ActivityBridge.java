/*
 * Remembers the last system UI flags and chrome style applied to the activity's window, so that
 * restoreOverlays can apply both again. applySystemUiFlags and applyStyle each record their input
 * as they apply it.
 */
package plugin;

import android.app.Activity;
import android.view.Window;

import chrome.ChromeStyle;
import embedding.FragmentHost;

/** The platform plugin's hold on the activity: it applies and restores the system UI state. */
public class ActivityBridge {
    /**
     * Stored as an Object and cast to Activity on each use.
     */
    public Object activity;
    public Object host;
    public int systemUiFlags;
    public ChromeStyle style;

    public ActivityBridge(Activity activity, FragmentHost host) {
        this.activity = activity;
        this.host = host;
    }

    public void applySystemUiFlags(int flags) {
        // Recorded before applying, so a later restoreOverlays replays these flags.
        systemUiFlags = flags;
        ((Activity) activity).getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** Applies the last flags and style again. */
    public void restoreOverlays() {
        applySystemUiFlags(systemUiFlags);
        // Skipped until applyStyle has run once, because style starts null.
        if (style != null) {
            applyStyle(style);
        }
    }

    public void applyStyle(ChromeStyle style) {
        this.style = style;
        Window window = ((Activity) activity).getWindow();
        // A null colour leaves that bar's current colour unchanged.
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
    }
}
