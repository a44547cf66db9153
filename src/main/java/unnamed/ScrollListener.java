/*
 * Reports reaching a scroll limit with the deltas, the range and an end flag.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int dx, int dy, int range, boolean atEnd);
}
