/*
 * Switches the owner's controller animating flag on or off around an animation, depending on the
 * mode given at construction. Events that the chosen mode does not handle go to the adapter's
 * empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
   public final PanelController owner;
   public final int mode;

   // mode 0 reacts to the animation start, mode 1 to its end
   public ToggleAnimatorListener(PanelController owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      switch (this.mode) {
      case 1:
         this.owner.controller.setAnimating(false);
         return;
      // Any mode other than 1, including unexpected values, ignores the end of the animation.
      default:
         super.onAnimationEnd(animator);
         return;
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch (this.mode) {
      case 0:
         this.owner.controller.setAnimating(true);
         return;
      // Mode 1 and any other value ignore the start, so a mode-1 listener only ever clears the
      // flag.
      default:
         super.onAnimationStart(animator);
         return;
      }
   }
}
