package flags;

/**
 * Supplies a flag's value.
 */
public interface ValueSupplier {
    /**
     * The value comes back boxed as an Object, and callers cast it.
     */
    Object getLongValue();
}
