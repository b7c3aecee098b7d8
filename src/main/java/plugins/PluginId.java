package plugins;

/**
 * A profile's plugin setting, "id;options": the plugin id before the first ';', its options after.
 */
public final class PluginId {
    public final String id;
    public final String options;
    public final int flags;

    public PluginId(String plugin, int flags) {
        // Only the id is trimmed: " obfs ;mode=x" gives id "obfs" and options "mode=x". With no
        // ';', the options are "".
        int cut = plugin.indexOf(';');
        this.id = (cut < 0 ? plugin : plugin.substring(0, cut)).trim();
        this.options = cut < 0 ? "" : plugin.substring(cut + 1);
        this.flags = flags;
    }
}
