package t2;

/**
 * Stand-in for the Facebook SDK's app event: its name.
 */
public final class f_2 {
    public final String a;

    public f_2(String name) {
        this.a = name;
    }
}
