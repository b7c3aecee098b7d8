package n0;

/**
 * Stand-in for AndroidX core's window-insets builder of API 29 (private in the served library).
 */
public class l1_2 extends k1_2 {
}
