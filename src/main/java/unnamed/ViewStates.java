/*
 * Maps a state number to one view change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Applies a final state to a view: 0 removed from its parent, 1 visible, 2 gone, 3 invisible. */
public final class ViewStates {
    private ViewStates() {
    }

    public static void apply(View view, int state) {
        switch (state) {
            case 0:
                // Only a parent that is a ViewGroup can remove the view; otherwise state 0 leaves
                // the view untouched.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            // Any value other than 0, 1 or 2, including negatives, makes the view INVISIBLE.
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
