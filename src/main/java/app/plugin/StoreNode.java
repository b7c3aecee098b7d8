package app.plugin;

/**
 * A state of a DataStore's data as its readers see it; PendingState and CloseMessage are the
 * states a reader never waits past.
 */
public class StoreNode {
}
