/*
 * Wraps a LocaleList so that holders with equal lists are equal, hash alike and print like the
 * list itself.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList list;

    public LocaleListHolder(final LocaleList list) {
        super();
        this.list = list;
    }

    @Override
    public final boolean equals(final Object o) {
        // The argument is cast with no type check, so only another LocaleListHolder can be
        // compared.
        final LocaleList list = ((LocaleListHolder) o).list;
        return this.list.equals(list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
