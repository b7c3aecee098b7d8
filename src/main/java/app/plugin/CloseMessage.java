package app.plugin;

/**
 * The last state of a closed DataStore, carrying the throwable that closed it.
 */
public final class CloseMessage extends StoreNode {
    /**
     * The throwable the store was closed with; it is never replaced.
     */
    public final Throwable cause;

    public CloseMessage(Throwable cause) {
        this.cause = cause;
    }
}
