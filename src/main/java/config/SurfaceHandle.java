package config;

/** A camera surface, handed in by the caller. */
public interface SurfaceHandle {
    /**
     * Releases the surface; the caller that handed it in decides when.
     */
    void close();
}
