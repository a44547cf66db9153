/*
 * Sorts a list in place in natural order, skipping lists of zero or one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class SortHelper extends IterableHelpers {
    public static void sortIfNeeded(ArrayList list) {
        if (list.size() > 1)
            Collections.sort(list);
    }
}
