package drm;

/** DRM session manager. */
public class SessionManager {
    /** For media that needs no DRM. */
    public static final SessionManager UNSUPPORTED = new SessionManager();
}
