/*
 * Carries a platform view's id and its requested width and height, all fixed at construction.
 */
package channels;

public class ResizeRequest {
    public final int viewId;
    public final double width;
    public final double height;

    public ResizeRequest(int viewId, double width, double height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
