package streaming;

/** Kept by DashSource once stale-manifest refreshes pass the retry limit. */
public class ManifestError {
}
