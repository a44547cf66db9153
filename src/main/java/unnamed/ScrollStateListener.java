/*
 * Calls owner.onScrollStopped once per scroll that actually moved the list, when the scroll state
 * returns to idle (0).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerScrollListener {

    public final ScrollOwner owner;
    public boolean isScrolling;

    public ScrollStateListener(ScrollOwner owner) {
        this.owner = owner;
        isScrolling = false;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Callbacks with zero movement don't mark a scroll.
        if (dx == 0 && dy == 0) {
            return;
        }
        isScrolling = true;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0 && isScrolling == true) {
            // The flag is cleared before notifying, so later idle states with no movement don't
            // notify again.
            isScrolling = false;
            owner.onScrollStopped();
        }
    }
}
