package o4;

import java.util.Set;

/**
 * Stand-in for the datatransport scheduler's per-priority config: the delay, the longest allowed
 * delay (both in ms) and the job's condition flags.
 */
public final class b_2 {
    public final long a;
    public final long b;
    public final Set c;

    public b_2(long delta, long maxAllowedDelay, Set flags) {
        this.a = delta;
        this.b = maxAllowedDelay;
        this.c = flags;
    }
}
