package n0;

/**
 * Stand-in for AndroidX core's window-insets builder of API 30 and up (private in the served
 * library).
 */
public class m1_2 extends l1_2 {
}
