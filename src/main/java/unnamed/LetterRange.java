/*
 * Iterates a closed range of chars, yielding boxed Character values. Each iterator() call starts a
 * new, independent walk.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The characters from first to last, both included.
 */
public final class LetterRange implements Iterable {
    public final char first;
    public final char last;

    public LetterRange(char first, char last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            char next = first;
            // first above last gives an empty range. 'a' to 'c' yields a, b, c, and equal ends
            // yield one char.
            boolean done = first > last;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public Object next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                char value = next;
                // Stopping at last before incrementing keeps a range that ends at the largest char
                // value from wrapping round to zero and looping.
                if (next == last) {
                    done = true;
                } else {
                    next++;
                }
                return value;
            }
        };
    }
}
