package s9;

/**
 * Stand-in for the injection provider type: hands out a value.
 */
public interface a_2 {
    Object get();
}
