package errors;

/**
 * Fails on a value that must never be reached: a throwable is thrown as it is, anything else
 * inside an IllegalStateException.
 */
public final class Failures {
    private Failures() {
    }

    public static Void fail(Object value) {
        if (value instanceof Throwable) {
            // sneaky throws the throwable unwrapped, even a checked one. The outer throw only ends
            // the method.
            throw Failures.<RuntimeException>sneaky((Throwable) value);
        }
        throw new IllegalStateException("Unexpected value: " + value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable leaves as it is.
        throw (T) thrown;
    }
}
