/*
 * Mutable box for message text, filled in before a ToastRunnable reads it.
 */
package unnamed;

/** The text of a message that is being put together. */
public final class TextHolder {
    public String text;
}
