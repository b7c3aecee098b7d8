package plugins;

import java.io.FileNotFoundException;

/**
 * No installed plugin has the id a profile names.
 */
public final class PluginNotFound extends FileNotFoundException {
    public final String plugin;

    public PluginNotFound(String plugin) {
        // The plugin id is both the exception message and the plugin field.
        super(plugin);
        this.plugin = plugin;
    }
}
