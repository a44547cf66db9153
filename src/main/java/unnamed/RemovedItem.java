/*
 * Wrapper that marks a map item as removed and prints as Removed[item].
 */
package unnamed;

public final class RemovedItem {
   public final MapItem item;

   public RemovedItem(MapItem item) {
      this.item = item;
   }

   @Override
   public final String toString() {
      return "Removed[" + this.item + "]";
   }
}
