package r7;

/**
 * Stand-in for the datatransport injection factory type: builds a value.
 */
public interface a_2 {
    Object get();
}
