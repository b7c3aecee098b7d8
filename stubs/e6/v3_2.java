package e6;

import java.util.Objects;

/**
 * Stand-in for the measurement SDK's session manager: the scion it serves (a). It runs on the
 * caller's thread, so its worker-thread checks (e, l) only check that the scion is there.
 */
public final class v3_2 {
    public final h2_2 a;

    public v3_2(h2_2 scion) {
        this.a = scion;
    }

    public void e() {
        Objects.requireNonNull(a);
    }

    public void l() {
        Objects.requireNonNull(a);
    }
}
