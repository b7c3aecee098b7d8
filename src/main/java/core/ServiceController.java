package core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;

import androidx.core.content.ContextCompat;

import app.vpn.service.TunnelService;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import profile.Profile;
import profile.ProfilePair;
import profiles.ProfileRepository;
import store.Stores;

/**
 * The one VPN core object: the application, the screen the notification opens, the current
 * profile, and the service's start, stop and reload.
 */
public final class ServiceController {
    public static Application application;
    public static KClass configureClass;
    /**
     * Resolved on first get, so startService must already have set the application. Otherwise
     * app() is null and this throws NullPointerException.
     */
    public static final Lazy<UserManager> userManager = LazyKt.lazy(() -> app().getSystemService(UserManager.class));
    private static CoroutineScope scope;

    private ServiceController() {
    }

    /** Keeps the application and the screen class the service notification opens. */
    public static void startService(Application app, KClass configureClass) {
        // Every other method reads application through app(), so they fail if called before this.
        application = app;
        ServiceController.configureClass = configureClass;
    }

    public static Application app() {
        return application;
    }

    /** The application's device-protected storage (readable before the user unlocks). */
    public static Context deviceStorage() {
        // Needs API 24 or later. Each call creates a new context.
        return app().createDeviceProtectedStorageContext();
    }

    /** The app-wide scope of background work, on the main thread; one failing job does not cancel the others. */
    public static synchronized CoroutineScope scope() {
        // Synchronized, so two threads racing here still share one scope.
        if (scope == null) {
            // The immediate main dispatcher runs work at once when already on the main thread
            // instead of posting it. The supervisor keeps one failed child from cancelling the
            // rest.
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        }
        return scope;
    }

    /** The profile stored under "profileId" with its UDP fallback, or null when there is none. */
    public static ProfilePair currentProfile() {
        // An absent "profileId", or an id with no stored profile, ends in null.
        Long id = Stores.main.getLong("profileId");
        Profile main = id == null ? null : ProfileRepository.getProfile(id);
        if (main == null) {
            return null;
        }
        // Only the main profile decides whether a pair is returned. The fallback may be null
        // inside it.
        Profile fallback = main.udpFallback == null ? null : ProfileRepository.getProfile(main.udpFallback);
        return new ProfilePair(main, fallback);
    }

    /** Starts the VPN service; a running one keeps running. */
    public static void refreshService() {
        // From API 26 this is a foreground start, so the service must call startForeground within
        // a few seconds or the system raises an error.
        ContextCompat.startForegroundService(app(), new Intent(app(), TunnelService.class));
    }

    /** Asks the running service to stop (the broadcast is limited to this package). */
    public static void stopService() {
        app().sendBroadcast(new Intent("com.github.shadowsocks.CLOSE").setPackage(app().getPackageName()));
    }
}
