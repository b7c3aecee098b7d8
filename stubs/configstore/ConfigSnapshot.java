// Stand-in for the remote-config library's stored set of values (not served).
package configstore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigSnapshot {
    public static final Date DEFAULT_DATE = new Date(0L);
    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray experiments;
    public final JSONObject personalization;
    public final long templateVersion;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization,
                          long templateVersion) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.experiments = experiments;
        this.personalization = personalization;
        this.templateVersion = templateVersion;
    }
}
