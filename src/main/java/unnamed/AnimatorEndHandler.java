/*
 * Listens to one step's animator. When the animation ends, it clears the transition's animator
 * reference and, only if the step was not cancelled, calls syncState to continue.
 */
package unnamed;

import android.animation.Animator;

/**
 * Ends a follow-mode step: unless the step was cancelled, its callback starts the next one.
 */
public final class AnimatorEndHandler implements Animator.AnimatorListener {
    public final FlightTransition transition;
    public final int kind;

    public AnimatorEndHandler(FlightTransition transition, int kind) {
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared whether the step finished or was cancelled, so the transition never keeps a
        // finished animator.
        transition.animator = null;
        if (!transition.cancelled) {
            transition.callback.syncState();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd straight after onAnimationCancel, so this flag is what
        // keeps a cancelled step from continuing. Nothing in this class resets it.
        transition.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
