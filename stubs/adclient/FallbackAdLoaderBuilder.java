package adclient;

/**
 * Stand-in for the ads SDK's empty loader builder used when the remote builder fails.
 */
public final class FallbackAdLoaderBuilder {
}
