/*
 * Finishes a ScrollbarOverlay show or hide animation. A cancel is remembered so that the end
 * callback which follows it is ignored, and a normal end settles the overlay's state from the
 * final alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {

    public final ScrollbarOverlay overlay;
    public boolean cancelled = false;

    public OverlayAnimatorListener(ScrollbarOverlay overlay) {
        super();
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        boolean cancelledCheck = this.cancelled;
        if (cancelledCheck) {
            this.cancelled = false;
        } else {
            ScrollbarOverlay owner = this.overlay;
            float currentAlpha = (Float) owner.showHideAnimator.getAnimatedValue();
            // An alpha of exactly 0 gives state 0 through setState; any other final alpha sets
            // state 2 and redraws the host view.
            if (currentAlpha == 0.0F) {
                owner.animationState = 0;
                owner.setState(0);
            } else {
                owner.animationState = 2;
                owner.hostView.invalidate();
            }
        }
    }
}
