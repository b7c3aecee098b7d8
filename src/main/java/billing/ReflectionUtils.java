package billing;

/**
 * Looks classes up by name, so optional libraries are used only when present.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The class of that name, or null when it is not on the classpath. */
    public static Class<?> findClass(String name) {
        try {
            // Initializes the class when it is found.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Only a missing class gives null; other loading errors propagate.
            return null;
        }
    }
}
