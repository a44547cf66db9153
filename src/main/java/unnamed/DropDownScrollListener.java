/*
 * Watches a popup list's scrolling and ignores every onScroll event. When a touch scroll starts on
 * a popup that has a content view and allows input methods, it removes the owner's posted z task
 * from D and runs it at once.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class DropDownScrollListener implements AbsListView.OnScrollListener {
    public final o20 owner;

    public DropDownScrollListener(o20 listPopupWindow) {
        this.owner = listPopupWindow;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        PopupWindow popupWindow;
        int inputMethodMode;
        o20 listPopupWindow = this.owner;
        PopupDismissRunnable popupDismissRunnable = listPopupWindow.z;
        popupWindow = listPopupWindow.H;
        // On touch scrolling, run the pending popup task right away
        if (i != 1 || (inputMethodMode = popupWindow.getInputMethodMode()) == 2 || popupWindow.getContentView() == null) {
            // Exits unless i is 1 (SCROLL_STATE_TOUCH_SCROLL), the input method mode is not 2
            // (INPUT_METHOD_NOT_NEEDED) and a content view exists.
            return;
        }
        listPopupWindow.D.removeCallbacks(popupDismissRunnable);
        popupDismissRunnable.run();
    }
}
