package profile;

/** The profile the service runs and the profile its UDP traffic falls back to, if any. */
public final class ProfilePair {
    public final Profile main;
    /**
     * Null when the main profile has no UDP fallback.
     */
    public final Profile udpFallback;

    public ProfilePair(Profile main, Profile udpFallback) {
        this.main = main;
        this.udpFallback = udpFallback;
    }
}
