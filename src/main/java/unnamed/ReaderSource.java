/*
 * Pairs a source object with a kind number that tells readers how to treat it. Neither field
 * changes after construction.
 */
package unnamed;

/** A source of text lines: kind 1 holds a BufferedReader, read line by line by LineIterator. */
public final class ReaderSource {
    public final Object source;
    public final int kind;

    public ReaderSource(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
