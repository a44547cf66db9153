/*
 * Reads inset sizes from one WindowInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** A view's window insets; impl.getInsets(typeMask) gives the sizes of the asked types. */
public final class WindowInsetsBuilder {
    public final WindowInsets insets;
    /**
     * Points back at this object, so impl.getInsets and getInsets are the same call.
     */
    public final WindowInsetsBuilder impl = this;

    public WindowInsetsBuilder(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetsValues getInsets(int typeMask) {
        // WindowInsets.getInsets(int) exists from API 30 on. The mask may combine several types,
        // and their union is returned.
        Insets sizes = insets.getInsets(typeMask);
        return new InsetsValues(sizes.left, sizes.top, sizes.right, sizes.bottom);
    }

    public int leftInset() {
        // These read the system window insets, whatever types getInsets would be asked for.
        return insets.getSystemWindowInsetLeft();
    }

    public int topInset() {
        return insets.getSystemWindowInsetTop();
    }

    public int rightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
