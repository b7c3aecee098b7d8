// Stand-in for the remote-config library's instance (firebase-config is not served): default,
// fetched and active values; activation copies the fetched values to the active ones.
package remoteconfig;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import configstore.ConfigCache;
import configstore.ConfigSnapshot;
import configstore.FetchHandler;
import executors.InlineExecutor;
import helpers.Support;
import tasks.Task;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = InlineExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final FetchHandler fetchHandler;

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(context, executor);
    }

    /** True when fetched values newer than the active ones were made active. */
    public Task<Boolean> activate() {
        ConfigSnapshot fetched = fetchHandler.fetchedCache.get();
        ConfigSnapshot active = activatedCache.get();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return Support.forResult(false);
        }
        activatedCache.put(fetched);
        return Support.forResult(true);
    }

    /** Every value by key: the defaults, overridden by the active values. */
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (ConfigSnapshot snapshot : new ConfigSnapshot[]{defaultsCache.get(), activatedCache.get()}) {
            if (snapshot != null) {
                JSONObject configs = snapshot.configs;
                for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    all.put(key, configs.optString(key));
                }
            }
        }
        return all;
    }
}
