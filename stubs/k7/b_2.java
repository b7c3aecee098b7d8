package k7;

/**
 * Stand-in for Firebase's analytics connector type.
 */
public interface b_2 {
}
