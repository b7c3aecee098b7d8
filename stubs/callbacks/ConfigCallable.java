// Stand-in for the remote-config library's deferred settings call (not served).
package callbacks;

import androidx.emoji2.text.u_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

/** Kind 1 stores the settings (fetch timeout, minimum fetch interval) in the fetch metadata. */
public final class ConfigCallable implements Callable<Void> {
    public final RemoteConfig remoteConfig;
    public final int kind;
    public final Object argument;

    public ConfigCallable(RemoteConfig remoteConfig, int kind, Object argument) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Void call() {
        if (kind == 1) {
            u_2 settings = (u_2) argument;
            remoteConfig.fetchHandler.metadata.prefs.edit()
                    .putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b)
                    .commit();
        }
        return null;
    }
}
