package store;

/** The service's settings store. */
public final class Stores {
    /**
     * One shared instance; its listener list is shared by every caller.
     */
    public static final KeyValueStore main = new KeyValueStore();

    private Stores() {
    }
}
