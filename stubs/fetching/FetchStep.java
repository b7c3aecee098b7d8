// Stand-in for the remote-config library's fetch step (not served): asks the server stand-in,
// unless the last fetch is younger than the minimum interval, and caches the values.
package fetching;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

import configstore.ConfigSnapshot;
import configstore.FetchHandler;
import helpers.Support;
import remoteconfig.ConfigServer;
import tasks.Continuation;
import tasks.Task;

public final class FetchStep implements Continuation<String, Task<ConfigSnapshot>> {
    public final FetchHandler handler;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public FetchStep(FetchHandler handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<String> idTask) throws Exception {
        if (!idTask.isSuccessful()) {
            throw new IllegalStateException("Firebase Installations failed to get installation ID for fetch.", idTask.getException());
        }
        long now = System.currentTimeMillis();
        long last = handler.metadata.prefs.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now < last + minimumFetchIntervalSeconds * 1000L && handler.fetchedCache.get() != null) {
            return Support.forResult(handler.fetchedCache.get());
        }
        JSONObject values = ConfigServer.fetch(headers);
        handler.metadata.prefs.edit().putLong("last_fetch_time_in_millis", now).commit();
        // Here the installation id goes unused and experiments, personalization and template
        // version stay empty or zero; the library sends the id and reads those from the server
        // reply.
        return handler.fetchedCache.put(new ConfigSnapshot(values, new Date(now), new JSONArray(), new JSONObject(), 0L));
    }
}
