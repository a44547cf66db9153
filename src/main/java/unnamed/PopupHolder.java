/*
 * Plain fields tracking a popup's state, its anchor, the open task and a pending open.
 */
package unnamed;

/** Holds the popup waiting for its anchor to be attached, and the one open. */
public final class PopupHolder {
    public PopupState popupState;
    public Object anchorView;
    public PopupTask openTask;
    public Object pendingOpen;
}
