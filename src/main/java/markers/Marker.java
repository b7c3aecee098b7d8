package markers;

/**
 * A named marker object, compared by identity.
 */
public final class Marker {
    /**
     * The name is only a label. Two markers with the same name are still different.
     */
    public final String name;

    public Marker(String name) {
        this.name = name;
    }
}
