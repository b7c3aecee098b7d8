package wrappers;

/**
 * Builds the wrappers of a server; kind selects which, source is the server they wrap.
 */
public final class WrapperFactory {
    public final int kind;
    /**
     * Both fields are fixed at construction; source is kept as given.
     */
    public final Object source;

    public WrapperFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
