package app.plugin;

/**
 * A message sent to a DataStore's actor while its scope is alive.
 */
public abstract class ScopeMessage {
}
