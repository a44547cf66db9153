/*
 * Holds one TextView reference, set once in the constructor.
 */
package unnamed;

import android.widget.TextView;

/** Keeps the text view whose text handling a callback adapter serves. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
