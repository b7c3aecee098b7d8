package adclient;

/**
 * Stand-in for the ads SDK's request parameters; only the request tag is read.
 */
public final class AdRequestConfig {
    public String requestTag;
}
