package app.plugin;

/**
 * A state that holds data already read, so readers take it as it is.
 */
public class PendingState extends StoreNode {
}
