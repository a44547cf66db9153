/*
 * Immutable wrapper around a notification payload; data may be any object.
 */
package unnamed;

/** The value a listener is notified with. */
public final class ListenerValue {
    public final Object data;

    public ListenerValue(Object data) {
        this.data = data;
    }
}
