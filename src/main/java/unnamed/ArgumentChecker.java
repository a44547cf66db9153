/*
 * Static null checks that return their argument, so they can wrap an expression inline. A null
 * value throws NullPointerException with a fixed or given message.
 */
package unnamed;

/**
 * Base of the activity-result launchers, and the argument checks that callers run before using a
 * value.
 */
public abstract class ArgumentChecker {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void check(Object value) {
        // The result is discarded. check exists only for its throw on null.
        checkNotNull(value);
    }

    /** The value as a boxed Double, unchanged. */
    public static double convert(double value) {
        return value;
    }
}
