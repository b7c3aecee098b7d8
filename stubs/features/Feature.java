package features;

/**
 * Stand-in for Google Play services' Feature (not served here): the name of an API feature.
 */
public final class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}
