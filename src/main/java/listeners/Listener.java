package listeners;

/**
 * A listener told of an event.
 */
public interface Listener {
    /**
     * The listener gets no details with the event.
     */
    void handleEvent();
}
