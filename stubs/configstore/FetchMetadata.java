// Stand-in for the remote-config library's fetch metadata (not served): its own preferences.
package configstore;

import android.content.Context;
import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(Context context) {
        this.prefs = context.getSharedPreferences("frc_fetch_metadata", 0);
    }
}
