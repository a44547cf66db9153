/*
 * Immutable holder of the option bits a span filter is made with.
 */
package unnamed;

/** Options of a span filter; flag 0x4 accepts the text unmarked. */
public final class FilterOptions {
    public final int flags;

    public FilterOptions(int flags) {
        this.flags = flags;
    }
}
