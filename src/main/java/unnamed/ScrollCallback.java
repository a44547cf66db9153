/*
 * Reports scroll progress as deltas, plus the current offset and extent.
 */
package unnamed;

public interface ScrollCallback {
    void onScrollProgress(int dx, int dy, int offset, int extent);
}
