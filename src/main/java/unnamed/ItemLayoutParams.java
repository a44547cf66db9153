/*
 * Layout parameters of a list item, carrying a decoration rectangle.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's layout parameters, with the space its decorations take around it. */
public class ItemLayoutParams extends RecyclerView.LayoutParams {
    /**
     * Starts as an all-zero Rect, one per params object, and is changed in place rather than
     * replaced.
     */
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
