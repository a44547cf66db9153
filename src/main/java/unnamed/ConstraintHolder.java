/*
 * Collects one view's constraint data as string maps. viewId stays -1 until a tag supplies an
 * android:id, and each Block stores raw attribute name/value pairs. ConstraintSets.create fills
 * only the layout block, so the other blocks start empty there.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** One view's constraints read from a constraint set's XML: its blocks of attributes by element. */
public final class ConstraintHolder {
    public int viewId = -1;
    public final Block layout = new Block();
    public final Block motion = new Block();
    public final Block propertySet = new Block();
    public final Block transform = new Block();
    public final HashMap customAttributes = new HashMap();

    /** The attributes of one element, by name. */
    public static final class Block {
        public final HashMap<String, String> values = new HashMap<>();
        public boolean isGuideline;
        public int helperType;

        public void fillFromAttributes(Context context, AttributeSet attrs) {
            // Copies every attribute by name, with its value left unparsed. A repeated name keeps
            // the last value, and isGuideline and helperType are not touched.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }
}
