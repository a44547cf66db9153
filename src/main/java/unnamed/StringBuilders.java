/*
 * Builds a StringBuilder that starts with the prefix and then the int's decimal text, so more can
 * be appended.
 */
package unnamed;

/** String building helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding prefix followed by value. */
    public static StringBuilder prefixed(int value, String prefix) {
        return new StringBuilder(prefix).append(value);
    }
}
