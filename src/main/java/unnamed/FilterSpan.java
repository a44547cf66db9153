/*
 * Ties a filtered range's marker span to the immutable options it was created with.
 */
package unnamed;

/** The span that marks a filtered range, with the options it was made for. */
public final class FilterSpan {
    public final FilterOptions options;

    public FilterSpan(FilterOptions options) {
        this.options = options;
    }
}
