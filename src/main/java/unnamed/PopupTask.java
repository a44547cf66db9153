/*
 * Wraps a PopupWindow and its anchor, and shows the popup as a drop-down.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** A popup window shown below its anchor view (TaskRunnable kind 0). */
public final class PopupTask {
    public final PopupWindow popup;
    public View anchor;

    public PopupTask(PopupWindow popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // The x and y offsets shift the popup from the anchor's bottom-left only when useOffsets
        // is set. Otherwise it sits directly below the anchor.
        if (useOffsets) {
            popup.showAsDropDown(anchor, x, y);
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
