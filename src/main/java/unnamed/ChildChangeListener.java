/*
 * Forwards child add and remove events from a CoordinatorLayout to the layout's own listener in
 * field y, when one is set, and on removal first calls the layout's n(2).
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {

  public final CoordinatorLayout coordinatorLayout;

  public ChildChangeListener(CoordinatorLayout lay) {
    this.coordinatorLayout = lay;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    final ViewGroup.OnHierarchyChangeListener listener =
        this.coordinatorLayout.y;
    if (listener != null) {
      listener.onChildViewAdded(parent, child);
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    // This runs before the delegate is called, so the layout has handled the removal by the time
    // the delegate sees it.
    this.coordinatorLayout.n(2);
    final ViewGroup.OnHierarchyChangeListener listener =
        this.coordinatorLayout.y;
    if (listener != null) {
      listener.onChildViewRemoved(parent, child);
    }
  }
}
