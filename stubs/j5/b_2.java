package j5;

/**
 * Stand-in for the ads SDK's signal generator: the reporter of its pings (F) and its request
 * parameters (x).
 */
public final class b_2 {
    public final y5.g_2 F = new y5.g_2();
    public Object x;
}
