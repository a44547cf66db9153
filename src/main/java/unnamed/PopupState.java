/*
 * Holds only the listener to notify when the popup is detached.
 */
package unnamed;

/** The popup a holder currently has, with the listener told when it goes. */
public final class PopupState {
    public PopupListener listener;
}
