// Stand-in for the remote-config library's fetch handler (not served).
package configstore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public final FetchMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final IdSource idSource;
    public final Executor executor;
    public final ConfigCache fetchedCache = new ConfigCache();

    public FetchHandler(Context context, Executor executor) {
        this.metadata = new FetchMetadata(context);
        this.idSource = new IdSource(metadata);
        this.executor = executor;
    }
}
