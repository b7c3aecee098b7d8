// Stand-in for an obfuscated settings builder the served emoji2 lacks (it is the remote-config
// library's settings builder, not served): a is the fetch timeout, b the minimum fetch interval,
// both in seconds.
package androidx.emoji2.text;

public final class u_2 {
    public long a = 60L;
    public long b = 43200L;

    public u_2() {
    }

    /** The settings built from a builder. */
    public u_2(u_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
