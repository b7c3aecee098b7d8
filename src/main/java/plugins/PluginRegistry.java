package plugins;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import appcontext.AppContext;

/**
 * The installed proxy plugins: content providers answering the native-plugin action, each naming
 * its id in meta-data. The cache and the package-change receiver that drops it are kept here.
 */
public final class PluginRegistry {
    public static final PluginRegistry INSTANCE = new PluginRegistry();
    public static final String ACTION_NATIVE_PLUGIN = "com.github.shadowsocks.plugin.ACTION_NATIVE_PLUGIN";
    public static final String METADATA_KEY_ID = "com.github.shadowsocks.plugin.id";
    /**
     * cachedLazy is the receiver that drops configCache when a package is added or removed.
     */
    public static BroadcastReceiver cachedLazy;
    public static ConfigCache configCache;

    private PluginRegistry() {
    }

    /** A meta-data value of the provider: a string, or a string resource of the plugin's package. */
    public static String readMetaString(ProviderInfo provider, String key) {
        Bundle metaData = provider.metaData;
        Object value = metaData == null ? null : metaData.get(key);
        // An Integer is a resource id in the plugin's own package, so it is resolved through that
        // package's resources.
        if (value instanceof Integer) {
            try {
                return packageManager().getResourcesForApplication(provider.applicationInfo).getString((Integer) value);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package surfaces as an unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        // No meta-data or no key gives null. A value of any other type throws ClassCastException.
        return (String) value;
    }

    /** The plugin with that id, or null when no installed provider answers for it. */
    public static PluginHandle load(PluginId pluginId) {
        // The id is the path of the plugin URI, so only providers whose filter matches this id
        // answer.
        Intent intent = new Intent(ACTION_NATIVE_PLUGIN, Uri.parse("plugin://com.github.shadowsocks/" + pluginId.id));
        List<ResolveInfo> providers = packageManager().queryIntentContentProviders(intent, PackageManager.GET_META_DATA);
        if (providers.isEmpty()) {
            return null;
        }
        // When several providers match, the first one is used.
        ProviderInfo provider = providers.get(0).providerInfo;
        // Empty options fall back to the provider's default config, which may itself be null.
        String options = pluginId.options.isEmpty() ? readMetaString(provider, "com.github.shadowsocks.plugin.default_config") : pluginId.options;
        return new PluginHandle(pluginId.id, provider, options);
    }

    static PackageManager packageManager() {
        Context context = AppContext.getApplication();
        return context.getPackageManager();
    }
}
