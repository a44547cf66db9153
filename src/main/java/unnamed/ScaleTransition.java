/*
 * Shrinks a view toward fixed dimension-resource sizes while its bottom edge stays put, and
 * animates it back to full size. applyProgress maps an animation fraction to scales on the view
 * and its children. createScaleAnimator builds the return animation to scale 1 for the view and
 * the children's vertical scale. Both methods operate on the view held by the ViewAnimationHelper
 * base.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import eu.ralnenex.airtraffic.R;

public final class ScaleTransition extends ViewAnimationHelper
{
    public final float shrinkHeight;
    public final float shrinkWidth;
    
    public ScaleTransition(final View view) {
        super(view);
        final Resources resources = view.getResources();
        this.shrinkWidth = resources.getDimension(R.dimen.d2group_shrink_width);
        this.shrinkHeight = resources.getDimension(R.dimen.d2group_shrink_height);
    }
    
    /**
     * Each ObjectAnimator gets a single target value, so it runs from the property's current value
     * to 1.
     */
    public final AnimatorSet createScaleAnimator() {
        final AnimatorSet set = new AnimatorSet();
        final Property scaleX = View.SCALE_X;
        final View view = this.view;
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, scaleX, new float[] { 1.0f });
        final Property scaleY = View.SCALE_Y;
        set.playTogether(ofFloat, ObjectAnimator.ofFloat(view, scaleY, new float[] { 1.0f }));
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                set.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[] { 1.0f }));
            }
        }
        set.setInterpolator(new EaseInterpolator());
        return set;
    }
    
    /**
     * Example: width 400, shrinkWidth 40 and an interpolated value of 0.5 give shrinkX 0.05 and
     * scaleX 0.95; at 1.0 the view reaches its shrink size, here 360.
     */
    public final void applyProgress(final float fraction) {
        final float interpolation = this.interpolator.getInterpolation(fraction);
        final View view = this.view;
        final float width = (float)view.getWidth();
        final float height = (float)view.getHeight();
        // Before layout the size is zero, and skipping avoids dividing by it.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        final float widthRatio = this.shrinkWidth / width;
        final float heightRatio = this.shrinkHeight / height;
        final float shrinkX = Interpolation.lerp(0.0f, widthRatio, interpolation);
        final float shrinkY = Interpolation.lerp(0.0f, heightRatio, interpolation);
        final float scaleX = 1.0f - shrinkX;
        final float scaleY = 1.0f - shrinkY;
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        // Pivoting at the full height keeps the bottom edge fixed while the view shrinks.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        // children get the ratio so their content keeps the horizontal scale
        float childScale;
        if (scaleY != 0.0f) {
            // Example: scaleX 0.95 and scaleY 0.9 give 1.0556, so the child's net vertical scale
            // is 0.9 × 1.0556 = 0.95.
            childScale = scaleX / scaleY;
        }
        else {
            childScale = 1.0f;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                // A pivot at minus the child's top lies on the parent's top edge, so children
                // scale about the same line as one another.
                child.setPivotY((float)(-child.getTop()));
                child.setScaleY(childScale);
            }
        }
    }
}
