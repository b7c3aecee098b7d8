package channels;

/**
 * Where the answer to an actor's message goes.
 */
public interface ActorChannel {
    /**
     * Takes only a CloseToken; each implementation decides what the waiting side sees.
     */
    void send(CloseToken token);
}
