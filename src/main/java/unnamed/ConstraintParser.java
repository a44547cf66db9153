/*
 * Scans one custom tag's attributes for a key and a value, and adds the pair to the given map.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

/** Reads a CustomAttribute or CustomMethod tag into a view's custom attributes. */
public final class ConstraintParser {
    private ConstraintParser() {
    }

    public static void parseCustomAttributes(Context context, XmlResourceParser parser, HashMap custom) {
        String name = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attr = parser.getAttributeName(i);
            // Both attributeName and methodName supply the key; when several name or custom*
            // attributes appear, the last one wins.
            if ("attributeName".equals(attr) || "methodName".equals(attr)) {
                name = parser.getAttributeValue(i);
            } else if (attr != null && attr.startsWith("custom")) {
                value = parser.getAttributeValue(i);
            }
        }
        // A tag without a name adds nothing, while one with a name but no custom* attribute maps
        // that name to null.
        if (name != null) {
            custom.put(name, value);
        }
    }
}
