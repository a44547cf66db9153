/*
 * Puts a sliding view back at rest when its animation ends, clearing the translation and
 * reapplying the owner's slide at zero with the stored flag and position.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter
{
    public final boolean flag;
    public final int position;
    public final SlideHelper owner;
    
    public SlideEndListener(final SlideHelper owner, final boolean flag, final int position) {
        this.owner = owner;
        this.flag = flag;
        this.position = position;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Translation is cleared first, so the slide at offset 0 starts from the view's laid-out
        // position.
        this.owner.view.setTranslationX(0.0f);
        this.owner.applySlide(0.0f, this.flag, this.position);
    }
}
