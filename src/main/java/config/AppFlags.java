package config;

/**
 * The app's switches read by the screens: whether the flow screens may go on (ads not blocked and
 * ready), whether leaving them keeps the service running, and whether the loading screen opens the
 * main screen.
 */
public final class AppFlags {
    public static boolean adsBlocked = false;
    /**
     * Ads start ready and not blocked, so the flow screens go on until something changes these.
     */
    public static boolean adsReady = true;
    public static boolean hideAds = false;
    public static boolean launchMain = true;

    private AppFlags() {
    }
}
