/*
 * Builds a map from plugin id to entry once, at construction, from the content providers that
 * answer the native-plugin action.
 */
package plugins;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The installed plugins by id, read from the package manager when the cache is built.
 */
public final class ConfigCache {
    public final Map<String, ConfigEntry> entries = new HashMap<>();

    public ConfigCache() {
        Intent intent = new Intent(PluginRegistry.ACTION_NATIVE_PLUGIN);
        for (ResolveInfo info : PluginRegistry.packageManager().queryIntentContentProviders(intent, PackageManager.GET_META_DATA)) {
            ProviderInfo provider = info.providerInfo;
            // The id may be a plain string or a string resource, and providers without one are
            // skipped.
            String id = PluginRegistry.readMetaString(provider, PluginRegistry.METADATA_KEY_ID);
            if (id != null) {
                // A later provider with the same id replaces the earlier one.
                entries.put(id, new ConfigEntry(provider));
            }
        }
    }
}
