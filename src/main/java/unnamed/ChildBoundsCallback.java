/*
 * Gives a bounds check the child views, their decorated left and right edges, and the scroll
 * offset and range.
 */
package unnamed;

import android.view.View;

/** The bounds that a layout's children are checked against (the RecyclerView bounds check). */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getScrollOffset();

    int getScrollRange();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);
}
