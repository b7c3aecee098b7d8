// Stand-in for the Firebase app object (firebase-common is not served); its components are held
// by the served firebase-components runtime.
package platform;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import executors.InlineExecutor;
import remoteconfig.RemoteConfigRegistry;

/** The default app of the running application, with its components (context, remote config). */
public final class PlatformApp {
    private static PlatformApp instance;
    public final Context context;
    public final ComponentRuntime components;
    private boolean deleted;

    private PlatformApp(Context context) {
        this.context = context;
        this.components = ComponentRuntime.builder(InlineExecutor.INSTANCE)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.builder(RemoteConfigRegistry.class)
                        .add(Dependency.required(Context.class))
                        .factory(c -> new RemoteConfigRegistry(c.get(Context.class)))
                        .build())
                .build();
    }

    /** One app per running application (a new application, as in a new process, gets a new one). */
    public static synchronized PlatformApp getInstance() {
        // Creates the app, whereas FirebaseApp.getInstance throws until initializeApp runs.
        Context application = appcontext.AppContext.getApplication();
        if (instance == null || instance.context != application) {
            instance = new PlatformApp(application);
        }
        return instance;
    }

    public void checkNotDeleted() {
        // Never throws: nothing sets deleted, unlike FirebaseApp.delete().
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
