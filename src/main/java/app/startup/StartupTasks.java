package app.startup;

import config.Config;

import appcontext.AppContext;

/**
 * The start-time work that rests on the install referrer: on the first run (TANTO_FIRST, true
 * until the referrer handler clears it), the ad type the slots are gated on (TANTO_TYPE) becomes
 * 52 for an install that came through an ad network (TANTO_REF_TYPE), else stays 50.
 */
public final class StartupTasks {
    private StartupTasks() {
    }

    public static void run() {
        // Runs on each start while TANTO_FIRST is absent or true, rewriting TANTO_TYPE each time.
        if (AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getBoolean("TANTO_FIRST", true)) {
            boolean referred = AppContext.getApplication().getSharedPreferences("TantoShareUtilsName", 0).getBoolean("TANTO_REF_TYPE", false);
            // With no TANTO_REF_TYPE stored, the install counts as not referred and gets 50.
            Config.putInt("TANTO_TYPE", referred ? 52 : 50);
        }
    }
}
