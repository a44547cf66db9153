/*
 * Applies a regex replace-all, where the replacement can use $n group references and backslash
 * escapes.
 */
package unnamed;

/** String operations with regular expressions. */
public final class Strings {
    private Strings() {
    }

    public static String replaceAll(String input, String regex, String replacement) {
        return input.replaceAll(regex, replacement);
    }
}
