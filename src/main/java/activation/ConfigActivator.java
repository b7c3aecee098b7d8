package activation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import app.tanto.util.TantoUtilsKt;
import remoteconfig.RemoteConfig;
import tasks.OnCompleteListener;
import tasks.SuccessContinuation;
import tasks.Task;

/**
 * After a fetch, activates the fetched values; once that is done, hands every value (the keys of
 * tanto_settings.xml, each value JSON text) as one settings object to the app's settings.
 */
public final class ConfigActivator implements SuccessContinuation<Object, Boolean>, OnCompleteListener {
    public final RemoteConfig remoteConfig;

    public ConfigActivator(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Runs only after a successful fetch; the activate task it returns is the one onComplete
     * receives.
     */
    @Override
    public Task<Boolean> then(Object fetched) {
        return remoteConfig.activate();
    }

    @Override
    public void onComplete(Task<?> task) {
        // A failed fetch or activation leaves the settings untouched.
        if (!task.isSuccessful()) {
            return;
        }
        JsonObject entity = new JsonObject();
        for (Map.Entry<String, String> value : remoteConfig.getAll().entrySet()) {
            // Every value must be JSON text; parseString throws on malformed text, which stops the
            // pass before any setting is applied.
            entity.add(value.getKey(), JsonParser.parseString(value.getValue()));
        }
        TantoUtilsKt.applyTantoSettings(entity);
        TantoUtilsKt.pickRandomService(entity);
        TantoUtilsKt.saveInterAds(entity);
        TantoUtilsKt.saveNativeAds(entity);
    }
}
