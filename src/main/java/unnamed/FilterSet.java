/*
 * Holds a labelled, coded filter whose category is always DEFAULT. The excluded set is an
 * unmodifiable view of the caller's set, or the empty set for null, so later changes to the
 * caller's set show through it. allItems is an unmodifiable copy taken at construction and does
 * not change afterwards.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FilterSet
{
    public Integer count;
    public final Set excluded;
    public final String label;
    public final String code;
    public final CategoryKind category;
    public final Set allItems;
    
    public FilterSet(final Set set, final String label, final String code) {
        this.excluded = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        final Map map = Collections.EMPTY_MAP;
        this.label = label;
        this.code = code;
        this.category = CategoryKind.DEFAULT;
        final HashSet combined = new HashSet<>(this.excluded);
        final Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            ErrorHelper.fail();
            throw null;
        }
        this.allItems = Collections.unmodifiableSet(combined);
    }
}
