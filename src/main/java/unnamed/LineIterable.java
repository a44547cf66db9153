/*
 * Each iterator() call makes a new LineIterator over the same source object.
 */
package unnamed;

import java.util.Iterator;

/** The lines of a reader, read once as they are iterated. */
public final class LineIterable implements Iterable {
    public final ReaderSource source;

    public LineIterable(ReaderSource source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new LineIterator(source);
    }
}
