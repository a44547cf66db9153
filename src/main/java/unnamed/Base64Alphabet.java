/*
 * Holds the 64-character table, so indexOf maps a character back to its value. For example, 'a'
 * gives 26.
 */
package unnamed;

/** The Base64 alphabet: the character at index i stands for the 6-bit value i. */
public final class Base64Alphabet {
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private Base64Alphabet() {
    }
}
