/*
 * Holds an int kind, a float value and a boolean flag, all final.
 */
package playback;

public class PlaybackParams {
    public final int kind;
    public final float value;
    public final boolean flag;

    public PlaybackParams(int kind, float value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }
}
