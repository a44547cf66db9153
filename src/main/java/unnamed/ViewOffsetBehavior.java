package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior will automatically sets up a {@link ViewOffsetHelper} on a {@link View}.
 */
public abstract class ViewOffsetBehavior extends CoordinatorBehavior {

    public ViewOffsetHelper headerHelper;

    /**
     * Records the child's position right after layout, so offsets applied later are relative to
     * the current layout.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        // Created once and bound to the first child laid out; later calls reuse that view.
        if (headerHelper == null) {
            headerHelper = new ViewOffsetHelper(child);
        }
        // Record the laid-out position of the view
        View view = (View) headerHelper.view;
        headerHelper.layoutTop = view.getTop();
        headerHelper.layoutLeft = view.getLeft();

        // Move the view back onto the recorded position
        ViewOffsetHelper helper = headerHelper;
        View helperView = (View) helper.view;
        // Applies the offset relative to the just-recorded position; right after recording this
        // works out to zero.
        helperView.offsetTopAndBottom(0 - (helperView.getTop() - helper.layoutTop));
        helperView.offsetLeftAndRight(0 - (helperView.getLeft() - helper.layoutLeft));

        return true;
    }

    /**
     * Called when the parent {@link CoordinatorLayout} is laying out the given {@code child} view.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.o(child, layoutDirection);
    }
}
