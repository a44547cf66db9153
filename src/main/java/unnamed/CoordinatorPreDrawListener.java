/*
 * Before each frame, asks the CoordinatorLayout to recompute its child views and always lets
 * drawing go ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final CoordinatorLayout layout;

   public CoordinatorPreDrawListener(CoordinatorLayout layout) {
      this.layout = layout;
   }

   @Override
   public final boolean onPreDraw() {
      this.layout.onChildViewsChanged(0);
      // Returning true keeps the current draw pass going instead of cancelling it.
      return true;
   }
}
