/*
 * Tracks window-insets animations whose type mask intersects 519, and ignores all others in every
 * callback. onStart records, for each such animation, a bitmask of the sides whose inset differs
 * between the lower and upper bounds. onProgress turns those masks into per-side alpha values for
 * the running animations. onPrepare and onEnd raise and lower a depth counter on every node of the
 * shared AnimationHolder. onEnd also drops the animation's mask, so onProgress skips animations
 * with no recorded entry.
 */
package unnamed;

import android.graphics.RectF;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends AnimationCallbackBase {
    public final AnimationHolder animationHolder;

    /**
     * Maps each animation to its changed-side mask; entries are added in onStart and removed in
     * onEnd.
     */
    public final HashMap animationTypeMasks;

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        ArrayList holders = this.animationHolder.nodes;
        if ((((WindowInsetsAnimation) animation.impl.platformAnimation).getTypeMask() & 519) != 0) {
            // A node's depth counts the type-519 animations prepared but not yet ended.
            for (int i = holders.size() + -1; 0 <= i; --i) {
                TreeNode node = (TreeNode) holders.get(i);
                ++node.depth;
            }
        }
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        ArrayList holders = this.animationHolder.nodes;
        if ((((WindowInsetsAnimation) animation.impl.platformAnimation).getTypeMask() & 519) != 0) {
            this.animationTypeMasks.remove(animation);

            for (int i = holders.size() + -1; 0 <= i; --i) {
                TreeNode node = (TreeNode) holders.get(i);
                int depth = node.depth;
                // wasActive together with depth reaching 0 detects the last in-progress animation
                // ending for that node.
                boolean wasActive = depth > 0;
                depth--;
                node.depth = depth;
                if (wasActive && depth == 0) {
                    ArrayList children = node.children;
                    int last = children.size() + -1;
                    if (0 <= last) {
                        throw ListErrors.invalidElement(children, last);
                    }
                }
            }
        }
    }

    @Override
    public final WindowInsetsBuilder onProgress(WindowInsetsBuilder insets, List runningAnimations) {
        ArrayList holders = this.animationHolder.nodes;
        // RectF is used as four alpha slots (left, top, right, bottom), each starting fully opaque
        // at 1.0.
        RectF alphas = new RectF(1.0F, 1.0F, 1.0F, 1.0F);

        // The list is walked from the end, so for a shared side the animation with the lowest
        // index writes last and wins.
        for (int i = runningAnimations.size() + -1; 0 <= i; --i) {
            InsetsAnimation animation = (InsetsAnimation) runningAnimations.get(i);
            Integer mask = (Integer) animationTypeMasks.get(animation);
            if (mask != null) {
                int changed = mask;
                float alpha = ((WindowInsetsAnimation) animation.impl.platformAnimation).getAlpha();
                if ((changed & 1) != 0) {
                    alphas.left = alpha;
                }

                if ((changed & 2) != 0) {
                    alphas.top = alpha;
                }

                if ((changed & 4) != 0) {
                    alphas.right = alpha;
                }

                if ((changed & 8) != 0) {
                    alphas.bottom = alpha;
                }
            }
        }

        WindowInsetsBase insets2 = insets.impl;
        InsetsValues.combine(insets2.getInsets(519), insets2.getInsets(64));

        for (int i = holders.size() + -1; 0 <= i; --i) {
            TreeNode node = (TreeNode) holders.get(i);
            ArrayList children = node.children;
            int last = children.size() + -1;
            if (0 <= last) {
                throw ListErrors.invalidElement(children, last);
            }
        }

        return insets;
    }

    @Override
    public final AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds) {
        if ((((WindowInsetsAnimation) animation.impl.platformAnimation).getTypeMask() & 519) != 0) {
            InsetsValues upper = (InsetsValues) bounds.upper;
            InsetsValues lower = (InsetsValues) bounds.lower;
            // one bit per side whose inset changes: 1 left, 2 top, 4 right, 8 bottom
            int changed;
            if (upper.left != lower.left) {
                changed = 1;
            } else {
                changed = 0;
            }
            if (upper.top != lower.top) {
                changed |= 2;
            }
            if (upper.right != lower.right) {
                changed |= 4;
            }
            // Example: top 24 vs 0 and bottom 300 vs 0, with equal left and right, gives 2 | 8 =
            // 10.
            int mask = upper.bottom != lower.bottom ? changed | 8 : changed;
            animationTypeMasks.put(animation, mask);
        }
        return bounds;
    }

    public InsetsAnimationCallback(AnimationHolder holder) {
        animationHolder = holder;
        this.animationTypeMasks = new HashMap();
    }

}
