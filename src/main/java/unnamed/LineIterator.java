/*
 * Iterates over the lines of the BufferedReader held in readerSource.source, reading one line
 * ahead. hasNext fills the nextLine cache and sets endReached once readLine returns null. next
 * hands out the cached line and clears the cache, so each line is returned once. An IOException is
 * rethrown unchecked, and remove is not supported.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker
{
    public final ReaderSource readerSource;
    public String nextLine;
    public boolean endReached;

    public LineIterator(final ReaderSource readerSource) {
        this.readerSource = readerSource;
    }

    @Override
    public final boolean hasNext() {
        try {
            String s = this.nextLine;
            // Once endReached is set, no further readLine call is made, even if hasNext is called
            // again.
            if (s == null && !this.endReached) {
                s = ((BufferedReader)this.readerSource.source).readLine();
                this.nextLine = s;
                if (s == null) {
                    this.endReached = true;
                }
            }
            return s != null;
        }
        catch (IOException e) {
            throw LineIterator.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            final String nextLine = this.nextLine;
            // Clearing the cache makes the next hasNext read a fresh line instead of returning
            // this one again.
            this.nextLine = null;
            nextLine.getClass();
            return nextLine;
        }
        ErrorLogger.logError();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
