package adclient;

import com.google.android.gms.internal.ads.fi;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's client registry, with no network: its client manager holds the
 * native ad assets each ad unit id is filled with (set by a setting; none set gives empty assets).
 */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final ClientManager clientManager = new ClientManager();

    public static final class ClientManager {
        public final Map<String, fi> fills = new HashMap<>();
    }
}
