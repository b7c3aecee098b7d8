package plugins;

import android.content.pm.ProviderInfo;

/**
 * A plugin found for a profile: its id, its provider and the options it is started with.
 */
public final class PluginHandle {
    public final String id;
    public final ProviderInfo provider;
    /**
     * The profile's options, or the plugin's default config when the profile gave none. Either may
     * be null.
     */
    public final String options;

    public PluginHandle(String id, ProviderInfo provider, String options) {
        this.id = id;
        this.provider = provider;
        this.options = options;
    }
}
