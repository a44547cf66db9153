/*
 * Holds one view reference that is fixed at construction and cannot be reassigned.
 */
package unnamed;

import android.view.View;

/**
 * The view whose alpha a fade animation drives.
 */
public final class FadeTarget {
    public final View fadeView;

    public FadeTarget(View fadeView) {
        this.fadeView = fadeView;
    }
}
