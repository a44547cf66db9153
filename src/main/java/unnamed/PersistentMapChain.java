/*
 * Immutable key-indexed chain in which each node holds one entry and a parent that is either
 * another node or a single root entry. Lookup walks from this node toward the root and returns the
 * first match. Removal rebuilds only the nodes above the removed key. Folding visits entries from
 * the root entry outward, and adding another context folds its elements onto this chain. Equality
 * first compares the node counts of both chains, then checks that every entry here is found,
 * equal, in the other chain.
 */
package unnamed;

import java.io.Serializable;

public final class PersistentMapChain implements wh, Serializable {
   public final wh parent;
   public final MapEntry entry;

   public PersistentMapChain(wh parent, MapEntry entry) {
      // A null parent throws a NullPointerException here; the entry is not checked.
      parent.getClass();
      this.parent = parent;
      this.entry = entry;
   }

   @Override
   public final boolean equals(Object other) {
      PersistentMapChain current = this;
      if (this != other) {
         if (other instanceof PersistentMapChain) {
            PersistentMapChain that = (PersistentMapChain) other;
            // Both counts start at 2 because a single node already holds two entries: its own and
            // its non-chain parent.
            int ownSize = 2;
            PersistentMapChain otherCursor = that;
            int otherSize = 2;
            while (true) {
               wh otherLeft = otherCursor.parent;
               if (otherLeft instanceof PersistentMapChain) {
                  otherCursor = (PersistentMapChain) otherLeft;
               } else {
                  otherCursor = null;
               }
               if (otherCursor == null) {
                  PersistentMapChain ownCursor = this;
                  while (true) {
                     wh ownLeft = ownCursor.parent;
                     if (ownLeft instanceof PersistentMapChain) {
                        ownCursor = (PersistentMapChain) ownLeft;
                     } else {
                        ownCursor = null;
                     }
                     if (ownCursor == null) {
                        // Chains of different length are unequal. With equal lengths, the entries
                        // are compared one by one.
                        if (otherSize == ownSize) {
                           boolean matches;
                           while (true) {
                              MapEntry element = current.entry;
                              // Each entry of this chain must be found under its key in the other
                              // chain and be equal to it. For example, chains built as b on a and
                              // as a on b match, because lookup ignores position.
                              if (!ParcelReader.equalsNullable(that.k(element.getKey()), element)) {
                                 matches = false;
                                 break;
                              }
                              wh rest = current.parent;
                              if (!(rest instanceof PersistentMapChain)) {
                                 // The last non-chain parent is the root entry, and it gets the
                                 // same lookup check.
                                 rest.getClass();
                                 MapEntry last = (MapEntry) rest;
                                 matches = ParcelReader.equalsNullable(that.k(last.getKey()), last);
                                 break;
                              }
                              current = (PersistentMapChain) rest;
                           }
                           if (matches) {
                              return true;
                           }
                           return false;
                        }
                        return false;
                     }
                     ownSize++;
                  }
               }
               otherSize++;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final wh g(MapKey key) {
      key.getClass();
      MapEntry element = this.entry;
      MapEntry found = element.k(key);
      wh left = this.parent;
      // If this node holds the key, dropping the node leaves just its parent.
      if (found != null) {
         return left;
      }
      wh reduced = left.g(key);
      // An unchanged parent means the key was absent, so this same node is returned and nothing is
      // copied.
      if (reduced == left) {
         return this;
      }
      // If the removal emptied the parent entirely, only this node's entry remains, and it stands
      // alone without a chain node.
      if (reduced == EmptyContext.INSTANCE) {
         return element;
      }
      return new PersistentMapChain(reduced, element);
   }

   @Override
   public final int hashCode() {
      int hashCode = this.parent.hashCode();
      // The sum of this entry's hash and the parent's hash, which makes it the sum over all
      // entries regardless of their order.
      return this.entry.hashCode() + hashCode;
   }

   @Override
   public final Object i(Object initial, FoldOperation operation) {
      // The parent is folded first, so the operation sees the root entry first and this node's
      // entry last.
      return operation.invoke(this.parent.i(initial, operation), this.entry);
   }

   @Override
   public final wh j(wh context) {
      context.getClass();
      // Adding an empty context returns this chain unchanged. Otherwise the argument's elements
      // are folded onto this chain one at a time.
      if (context == EmptyContext.INSTANCE) {
         return this;
      }
      return (wh) context.i(this, new FoldStep(1));
   }

   @Override
   public final MapEntry k(MapKey key) {
      // Walks iteratively from this node toward the root, so a key held nearer this node takes
      // precedence over one further back.
      PersistentMapChain current = this;
      key.getClass();
      while (true) {
         MapEntry found = current.entry.k(key);
         if (found != null) {
            return found;
         }
         wh left = current.parent;
         if (!(left instanceof PersistentMapChain)) {
            return left.k(key);
         }
         current = (PersistentMapChain) left;
      }
   }

   @Override
   public final String toString() {
      // The text is built by folding from an empty string, so entries appear root first inside the
      // brackets.
      return "[" + (String) this.i("", new FoldStep(0)) + "]";
   }
}
