/*
 * A single callback that receives the state of the detached popup.
 */
package unnamed;

/** Told when its popup is detached from the holder. */
public interface PopupListener {
    void onDetach(PopupState state);
}
