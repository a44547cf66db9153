/*
 * Computes a lazy value by switching on kind, using the stored owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lazy initializer for SafeLazy, chosen by kind: 0 lists the airports of an airports table
 * (ActionWrapper kind 2). The other kinds (MarkerController 1 and 6, SearchController 11) are never
 * read, so they have no value.
 */
public final class DispatchFunction implements Initializer {
    public final Object owner;
    public final int kind;

    public DispatchFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // Treats the owner as an ActionWrapper whose target is a HashMap and copies its
                // values into a new list, so later changes to the map do not reach the result.
                return new ArrayList(((HashMap) ((ActionWrapper) owner).target).values());
            default:
                // Every other kind throws on first access.
                throw new IllegalStateException("no lazy value for kind " + kind);
        }
    }
}
