/*
 * Parameters for creating a platform view. Id, type, display mode and params are fixed, while the
 * geometry and direction fields stay mutable.
 */
package channels;

import java.nio.ByteBuffer;

/** A platform view's creation parameters; position, size and direction change with later calls. */
public class ViewCreationRequest {
    public final int viewId;
    public final String viewType;
    public double top;
    public double left;
    public double width;
    public double height;
    public int direction;
    public final DisplayMode displayMode;
    /**
     * Held as given; relative reads advance its position, so a second decode needs it rewound
     * first.
     */
    public final ByteBuffer params;

    public ViewCreationRequest(int viewId, String viewType, double top, double left, double width, double height, int direction,
            DisplayMode displayMode, ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
