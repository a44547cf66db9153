/*
 * Ties a NavigationView to outline-based clipping: the constructor installs a
 * ShapeOutlineProvider, and applyClip switches between native outline clipping and a plain redraw.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewOutlineHelper extends OutlineClipHelper {
    public NavigationViewOutlineHelper(NavigationView view) {
        super();
        setupOutline(view);
    }

    private void setupOutline(View view) {
        view.setOutlineProvider(new ShapeOutlineProvider(this, 2));
    }

    @Override
    public final void applyClip(NavigationView t) {
        // With forceCompatClipping set, outline clipping is off and the whole view is invalidated;
        // otherwise only the outline is recomputed.
        t.setClipToOutline(!forceCompatClipping);
        if (forceCompatClipping) {
            t.invalidate();
        } else {
            t.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipped() {
        return forceCompatClipping;
    }
}
