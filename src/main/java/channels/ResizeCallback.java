/*
 * Answers a resize request by replying with the new size as a map.
 */
package channels;

import java.util.HashMap;

/** Kind 0 replies the new size of a resized platform view. */
public class ResizeCallback {
    public final ChannelResult result;
    public final int kind;

    public ResizeCallback(ChannelResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public void resized(double width, double height) {
        // Only kind 0 replies, and any other kind leaves the result uncompleted. Example:
        // resized(200.0, 100.0) replies {width=200.0, height=100.0}.
        switch (kind) {
            case 0:
                HashMap<String, Object> size = new HashMap<>();
                size.put("width", width);
                size.put("height", height);
                result.success(size);
                return;
        }
    }
}
