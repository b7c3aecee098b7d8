// Stand-in for the remote-config library's value cache (not served; kept in memory).
package configstore;

import helpers.Support;
import tasks.Task;

public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot value) {
        snapshot = value;
        return Support.forResult(value);
    }

    public synchronized ConfigSnapshot get() {
        return snapshot;
    }
}
