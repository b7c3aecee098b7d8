package adrequest;

/**
 * The options an ad request is built from; it only keeps the kind it was made with.
 */
public final class RequestOptions {
    /**
     * The kind given at construction, unchanged; nothing else is kept.
     */
    public final int kind;

    public RequestOptions(int kind) {
        this.kind = kind;
    }
}
