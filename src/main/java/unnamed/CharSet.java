/*
 * toString returns the characters unchanged, so they go into a pattern without any escaping.
 */
package unnamed;

/** Characters written into a regular expression's character class as they are. */
public final class CharSet {
    public final String chars;

    public CharSet(String chars) {
        this.chars = chars;
    }

    @Override
    public String toString() {
        return chars;
    }
}
