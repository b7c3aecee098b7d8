package plugins;

import android.content.pm.ProviderInfo;

import app.plugin.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One installed plugin; its default config is read from the provider's meta-data on first use.
 */
public final class ConfigEntry {
    public final ProviderInfo provider;
    private final Lazy<Object> defaultConfig;

    public ConfigEntry(ProviderInfo provider) {
        this.provider = provider;
        // Kind 9 reads the default config, once, on the first value() call.
        this.defaultConfig = LazyKt.lazy(new ProviderFactory(9, provider));
    }

    public String value() {
        return (String) defaultConfig.getValue();
    }
}
