/*
 * Maps view ids to ConstraintHolder objects; create builds one holder from the attributes of a
 * single tag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** A constraint set read from XML: each view's constraints by view id. */
public final class ConstraintSets {
    public final HashMap<Integer, ConstraintHolder> constraints = new HashMap<>();

    /** Starts a view's constraints from a Constraint, Guideline, Barrier or ConstraintOverride tag. */
    public static ConstraintHolder create(Context context, AttributeSet attrs, boolean override) {
        ConstraintHolder holder = new ConstraintHolder();
        // Read as a resource reference in the android namespace; a tag without an id leaves viewId
        // at -1.
        holder.viewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1);
        // An override tag keeps only the id and leaves the layout block empty.
        if (!override) {
            holder.layout.fillFromAttributes(context, attrs);
        }
        return holder;
    }
}
