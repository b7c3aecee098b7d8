// Stand-in for the remote-config server (not reachable): answers a fetch with the values given by
// the system property "remoteconfig.values" (a JSON object of key to value text), none when unset.
package remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public final class ConfigServer {
    private ConfigServer() {
    }

    public static JSONObject fetch(Map<String, String> headers) throws JSONException {
        JSONObject values = new JSONObject(System.getProperty("remoteconfig.values", "{}"));
        JSONObject answer = new JSONObject();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            answer.put(key, String.valueOf(values.get(key)));
        }
        return answer;
    }
}
