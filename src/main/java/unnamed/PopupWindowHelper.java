/*
 * Passes a maximum-available-height query straight to PopupWindow's own method, with the anchor,
 * vertical offset and bottom-decoration flag unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Compatibility implementation for {@link PopupWindow}
 */
public abstract class PopupWindowHelper {

    public static int getMaxAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset,
                                     boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }

}
