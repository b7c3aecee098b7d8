package g4;

/**
 * Stand-in for the datatransport event priority.
 */
public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
