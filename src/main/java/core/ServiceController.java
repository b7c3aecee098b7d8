package core;

import android.app.Application;

import kotlin.reflect.KClass;

/**
 * The one VPN core object: the application, the screen the notification opens, and the service's
 * start, stop and reload.
 */
public final class ServiceController {
    public static Application application;
    public static KClass configureClass;

    private ServiceController() {
    }

    /** Keeps the application and the screen class the service notification opens. */
    public static void startService(Application app, KClass configureClass) {
        application = app;
        ServiceController.configureClass = configureClass;
    }
}
