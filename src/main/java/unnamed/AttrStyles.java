/*
 * Holds attribute arrays for obtainStyledAttributes, whose result indexes follow array order.
 * Inserting or moving an entry shifts every index after it.
 */
package unnamed;

/** Styleable attribute sets, in ascending id order as obtainStyledAttributes needs them. */
public final class AttrStyles {
    /** A text field's attributes; index 14 (android:editable) turns its emoji support on or off. */
    public static final int[] textView = {
            android.R.attr.enabled, android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.gravity,
            android.R.attr.text, android.R.attr.hint, android.R.attr.maxLines, android.R.attr.lines,
            android.R.attr.singleLine, android.R.attr.editable,
    };

    /**
     * Private constructor, because the class only holds constants.
     */
    private AttrStyles() {
    }
}
