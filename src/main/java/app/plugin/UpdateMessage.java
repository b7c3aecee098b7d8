package app.plugin;

import channels.ActorChannel;

/**
 * An update request; its caller waits on the reply channel {@code actor}.
 */
public final class UpdateMessage extends ScopeMessage {
    /**
     * Answers reach the waiting caller only through this channel.
     */
    public final ActorChannel actor;

    public UpdateMessage(ActorChannel actor) {
        this.actor = actor;
    }
}
