package adrequest;

/**
 * Stand-in for the ads SDK's ad request: keeps the options it was built from.
 */
public final class LoadCallbackWrapper {
    public final RequestOptions options;

    public LoadCallbackWrapper(RequestOptions options) {
        this.options = options;
    }
}
