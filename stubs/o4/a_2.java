package o4;

import java.util.Map;

/**
 * Stand-in for the datatransport scheduler config: its clock and the config of each priority.
 */
public final class a_2 {
    public final r4.a_2 a;
    public final Map b;

    public a_2(r4.a_2 clock, Map values) {
        this.a = clock;
        this.b = values;
    }
}
