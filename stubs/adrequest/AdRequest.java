package adrequest;

/**
 * Stand-in for the ads SDK's ad request: keeps the options it was built from.
 */
public final class AdRequest {
    public final RequestOptions options;

    public AdRequest(RequestOptions options) {
        this.options = options;
    }
}
