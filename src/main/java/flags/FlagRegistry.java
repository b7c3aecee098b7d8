package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every flag made, in the order they were made.
 */
public final class FlagRegistry {
    /**
     * Copy-on-write, so readers can iterate while flags are still being added.
     */
    public static final List<Object> ALL = new CopyOnWriteArrayList<>();

    private FlagRegistry() {
    }
}
