/*
 * Mutable box, so the registration can be cleared in place.
 */
package unnamed;

/** A listener's registration: its value, or null once the listener is gone. */
public final class ListenerResult {
    public ListenerValue value;

    public ListenerResult(ListenerValue value) {
        this.value = value;
    }
}
