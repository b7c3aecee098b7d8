package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for emoji2's background thread factory (package-private in the served library): each
 * thread carries the given name.
 */
public final class a_2 implements ThreadFactory {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
