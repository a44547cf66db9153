package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** A text view that takes a loaded typeface. */
public class wj {
    public final TextView view;

    public wj(TextView view) {
        this.view = view;
    }

    public void u(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
