/*
 * Sequence whose iterator type depends on kind: 0 gives SourceIterator, 1 gives ExpandingIterator,
 * and any other value gives MappingIterator, each built around this instance. The two-argument
 * constructor always sets kind 2, so it gives mapping iteration over another ItemSequence.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements ItemSequence {
    public final Object source;
    public final ElementFunction owner;
    public final int kind;

    public MultiIterable(ItemSequence source, MappingFunction owner) {
        // A null source throws NullPointerException here.
        source.getClass();
        kind = 2;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        Iterator result;
        switch (kind) {
            case 0: {
                result = new SourceIterator(this);
                break;
            }

            case 1: {
                result = new ExpandingIterator(this);
                break;
            }

            default: {
                result = new MappingIterator(this);
            }
        }

        return result;
    }

    public MultiIterable(Object source, ElementFunction owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }
}
