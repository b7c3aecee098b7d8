// Stand-in for the Firebase installations id (not served): a random id kept in the metadata.
package configstore;

import java.util.UUID;

import helpers.Support;
import tasks.Task;

public final class IdSource {
    private final FetchMetadata metadata;

    IdSource(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Unlike the Firebase Installations id task, which can fail, this one never fails.
     */
    public Task<String> getIdTask() {
        String id = metadata.prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            metadata.prefs.edit().putString("installation_id", id).commit();
        }
        return Support.forResult(id);
    }
}
