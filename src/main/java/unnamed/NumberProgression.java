/*
 * An Iterable over a stepped integer range; each call to iterator starts again from first.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The integers from first to last, both included, in steps of step.
 */
public class NumberProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int next = first;

            @Override
            public boolean hasNext() {
                // The sign of step picks the end test, so 5, 1, -2 yields 5, 3, 1. A zero step
                // takes the descending test.
                return step > 0 ? next <= last : next >= last;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Values are returned as boxed Integers because the iterator is raw.
                int value = next;
                next += step;
                return value;
            }
        };
    }
}
