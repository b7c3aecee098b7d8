package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.referrer.InstallReferrerHandler;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (its host here): the application from the manifest, then the
 * launcher activity; lets the main looper run, follows the screens it opens and prints the screen
 * reached with its texts. -Dpress=a,b,... clicks the views with those id names (or back, or id#N: a list's N-th row) in order;
 * -Dreferrer=text is the install referrer the store hands the app; -Dopen=ActivityX opens that screen.
 */
public final class StartApp {
    /**
     * Runs Boot through JUnit so the Robolectric runner sets the app up; the process exits 1 if
     * boot fails or throws.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Boot.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The store's referrer service as the app's client sees it: ready, with the referrer given. */
    static final class StoreReferrer extends InstallReferrerClient {
        private final String referrer;

        StoreReferrer(String referrer) {
            this.referrer = referrer;
        }

        /**
         * No connection is made and no listener is called; boot hands the referrer to the app's
         * handler itself.
         */
        @Override public void startConnection(InstallReferrerStateListener listener) { }
        @Override public void endConnection() { }
        @Override public boolean isReady() { return true; }
        @Override public ReferrerDetails getInstallReferrer() {
            Bundle bundle = new Bundle();
            bundle.putString("install_referrer", referrer);
            return new ReferrerDetails(bundle);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Boot {
        private Activity current;
        private final java.util.ArrayDeque<ActivityController<? extends Activity>> screens = new java.util.ArrayDeque<>();

        @Test
        public void boot() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The VPN permission counts as granted, as when a person taps OK in the system dialog.
            org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> launcher;
            try {
                launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("launcher " + info.activityInfo.name + " is not there yet");
                return;
            }
            // The store's install-referrer service is not here: the host answers the app's referrer
            // request as the store does on a first start, so the remote settings (and a server) arrive.
            new InstallReferrerHandler(new StoreReferrer(System.getProperty("referrer", ""))).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
            // -Dopen=ActivityX opens that screen by intent instead of the launcher.
            String screen = System.getProperty("open", "");
            if (!screen.isEmpty()) {
                // The name is looked up in the app package's activity subpackage; a class that is
                // not there throws and fails the run.
                launcher = Class.forName(pkg + ".activity." + screen).asSubclass(Activity.class);
            }
            // The intent keeps the MAIN action and launcher category even when another screen is
            // opened by name.
            open(launcher, launch.setClassName(pkg, launcher.getName()));
            // An unset property splits to one empty name, which the loop skips.
            for (String name : System.getProperty("press", "").split(",")) {
                if (name.isEmpty()) {
                    continue;
                }
                if (name.equals("back")) {
                    System.out.println("press back");
                    current.onBackPressed();
                    run();
                    continue;
                }
                // id#N presses the N-th row of a list.
                String[] parts = name.split("#");
                View view = current.findViewById(current.getResources().getIdentifier(parts[0], "id", pkg));
                if (view != null && parts.length > 1) {
                    // N counts children from zero; an index past the last child gives null,
                    // printed as not on this screen.
                    view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[1]));
                }
                System.out.println("press " + name + (view == null ? ": not on this screen" : ""));
                if (view != null) {
                    view.performClick();
                    run();
                }
            }
        }

        private void open(Class<? extends Activity> type, Intent intent) throws Exception {
            System.out.println("open " + type.getSimpleName());
            // The screen under it pauses, and stops once the new one shows, as on a device.
            ActivityController<? extends Activity> below = screens.peek();
            if (below != null) {
                // The old screen pauses before the new one is created and stops only after it
                // resumes, as on a device.
                below.pause();
            }
            screens.push(Robolectric.buildActivity(type, intent).setup());
            current = screens.peek().get();
            if (below != null) {
                below.stop();
            }
            run();
        }

        /** Lets the looper run, opens what the screen started, and prints where it ended. */
        private void run() throws Exception {
            // Advances the clock by -Dseconds, 30 by default, so work posted with a shorter delay
            // runs now.
            ShadowLooper.idleMainLooper(Long.getLong("seconds", 30), java.util.concurrent.TimeUnit.SECONDS);
            // Services the app started run too (the VPN service reports its states to the screens).
            for (Intent service; (service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                // A service started by an intent with no component is taken off the queue but not
                // run.
                if (service.getComponent() != null) {
                    // Each service gets a new instance and one start command (flags 0, start id
                    // 1), and is never destroyed.
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                    ShadowLooper.idleMainLooper(Long.getLong("seconds", 30), java.util.concurrent.TimeUnit.SECONDS);
                }
            }
            // One started activity is taken per run; a later one is picked up by the run the new
            // screen makes.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                return;
            }
            if (next != null) {
                // An intent that opens no screen of the app is printed (a chooser's, the one it wraps).
                Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : next;
                String text = shown.getStringExtra(Intent.EXTRA_TEXT);
                System.out.println("start: " + shown.getAction() + " " + (text != null ? text : shown.getDataString()));
            }
            // A finished screen pauses, stops and is destroyed; the one under it (stopped when it was
            // covered) gives way to the next one down while finishing, else restarts and resumes.
            if (current.isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                // Screens below the top were stopped when covered, so a finishing one is only
                // destroyed; the bottom one always stays.
                while (screens.peek().get().isFinishing() && screens.size() > 1) {
                    screens.pop().destroy();
                }
                current = screens.peek().get();
                // When every remaining screen is finishing, none resumes and the last is printed
                // as finishing.
                if (!current.isFinishing()) {
                    screens.peek().restart().resume();
                    run();
                    return;
                }
            }
            StringBuilder texts = new StringBuilder();
            collect(current.getWindow().getDecorView(), texts);
            System.out.println("screen: " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : "") + texts);
        }

        private static void collect(View view, StringBuilder texts) {
            // A hidden or gone view leaves out its whole subtree, children's texts included.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Empty texts are skipped; each other text goes on its own line, indented two spaces.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.append("\n  ").append(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
