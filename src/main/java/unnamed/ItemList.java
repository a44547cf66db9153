/*
 * Iterable wrapper around a raw ArrayList whose equality and hash code come from the list
 * contents, so two ItemLists holding equal elements in the same order are equal; iteration walks
 * the live list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends ListBase implements Iterable<Object>
{
    public final ArrayList items;

    public ItemList() {
        this.items = new ArrayList();
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof ItemList && ((ItemList)o).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.items.iterator();
    }
}
