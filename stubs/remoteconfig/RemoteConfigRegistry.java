// Stand-in for the remote-config library's component that keeps its instances (not served).
package remoteconfig;

import android.content.Context;

public final class RemoteConfigRegistry {
    private final Context context;
    private RemoteConfig instance;

    public RemoteConfigRegistry(Context context) {
        this.context = context;
    }

    /** The default instance, made on first use. */
    public synchronized RemoteConfig getDefault() {
        if (instance == null) {
            instance = new RemoteConfig(context);
        }
        return instance;
    }
}
