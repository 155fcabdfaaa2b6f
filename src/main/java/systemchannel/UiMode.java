package systemchannel;

import android.view.View;

/** System UI modes with their wire names and the system UI visibility flags they set. */
public enum UiMode {
    /**
     * 0 adds no immersive flag, but both bars are still hidden.
     */
    LEAN_BACK("SystemUiMode.leanBack", 0),
    IMMERSIVE("SystemUiMode.immersive", View.SYSTEM_UI_FLAG_IMMERSIVE),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky", View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
    /**
     * -1 is a marker, not a flag value: this mode keeps the layout flags and shows both bars.
     */
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge", -1);

    public final String encoded;
    public final int flags;

    /** extraFlags -1 lays out behind the bars without hiding them; others hide both bars. */
    UiMode(String encoded, int extraFlags) {
        this.encoded = encoded;
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        this.flags = extraFlags == -1 ? layout
                : layout | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | extraFlags;
    }
}
