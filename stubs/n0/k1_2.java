package n0;

/**
 * Stand-in for AndroidX core's window-insets builder below API 29 (private in the served library).
 */
public class k1_2 {
}
