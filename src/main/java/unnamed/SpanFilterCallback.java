/*
 * Takes the text, a start-to-end range and FilterOptions, and returns the keep decision.
 */
package unnamed;

/** Decides for a range of text whether it is kept, marking it with a span. */
public interface SpanFilterCallback {
    boolean applySpanFilter(CharSequence text, int start, int end, FilterOptions options);
}
