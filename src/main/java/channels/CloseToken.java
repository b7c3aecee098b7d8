package channels;

/**
 * Closes a reply channel with a throwable; {@code handled} tells whether someone already saw it.
 */
public final class CloseToken {
    public final Throwable cause;
    /**
     * ChannelBase fails the caller whatever this holds.
     */
    public final boolean handled;

    public CloseToken(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
