/*
 * Returns an Object, so callers must cast the text and check it for null.
 */
package unnamed;

/** Gives the spannable text it built, or null. */
public interface SpannableProvider {
    Object getSpannableText();
}
