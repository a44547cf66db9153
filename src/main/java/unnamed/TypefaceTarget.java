/*
 * Wraps a TextView so that a loaded typeface can be handed to it; setTypeface passes it straight
 * to the view.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** A text view that takes a loaded typeface. */
public class TypefaceTarget {
    public final TextView view;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
