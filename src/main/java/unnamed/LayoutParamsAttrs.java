/*
 * Reads layout attributes from Styleables.LAYOUT_PARAMS into four fields. Only the attributes
 * actually present are visited, and each field's current value serves as the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutParamsAttrs {
  public float ratio;

  public float offset;

  public int alignment;

  public int behavior;

  public final void readAttributes(Context context, AttributeSet attributeSet) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.LAYOUT_PARAMS);
    int indexCount = styledAttributes.getIndexCount();

    for (int i = 0; i < indexCount; i++) {

      int index = styledAttributes.getIndex(i);

      if (index == 1) {
        this.ratio = styledAttributes.getFloat(index, this.ratio);
      } else if (index == 0) {
        this.alignment = styledAttributes.getInt(index, this.alignment);
        // The raw int is mapped through Alignments.VALUES, so the stored alignment is the table
        // entry. A raw value outside that table throws ArrayIndexOutOfBoundsException.
        this.alignment = Alignments.VALUES[this.alignment];
      } else if (index == 4) {
        this.behavior = styledAttributes.getInt(index, this.behavior);
      } else if (index == 3) {
        this.offset = styledAttributes.getFloat(index, this.offset);
      }
    }

    // Recycling returns the TypedArray for reuse, so it must not be read after this point.
    styledAttributes.recycle();
  }
}
