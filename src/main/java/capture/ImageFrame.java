package capture;

/** A camera image, handed in by the caller. */
public interface ImageFrame {
    /**
     * Closing is the only operation a frame offers here.
     */
    void close();
}
