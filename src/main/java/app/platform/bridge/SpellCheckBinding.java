package app.platform.bridge;

/** Holds the spell checker (an io.flutter.plugin.editing.g_2 handed in by the caller). */
public class SpellCheckBinding {
    /**
     * Stays null until the caller sets it.
     */
    public Object checker;
}
