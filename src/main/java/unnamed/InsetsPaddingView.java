/*
 * The padding follows the stored inset fields only when applyInsets is called.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A container that keeps its content clear of the window insets given to it (left, top, right). */
public class InsetsPaddingView extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetsPaddingView(Context context) {
        super(context);
    }

    public void applyInsets() {
        // Bottom padding keeps its current value. The three inset fields must be set before this
        // call, since they start at 0.
        setPadding(insetLeft, insetTop, insetRight, getPaddingBottom());
    }
}
