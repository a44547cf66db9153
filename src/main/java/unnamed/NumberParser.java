/*
 * A static helper only; the private constructor blocks instances.
 */
package unnamed;

/** Number parsing that answers null instead of throwing. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The decimal integer that the whole text spells, or null. */
    public static Integer parseIntOrNull(String text) {
        // Null, empty, non-numeric or out-of-range text each throw NumberFormatException, which
        // becomes null. For example, "12a" gives null.
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
