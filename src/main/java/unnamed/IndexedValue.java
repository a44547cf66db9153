/*
 * Immutable pair of an arbitrary value and an int index. The constructor takes the value first and
 * the index second.
 */
package unnamed;

public final class IndexedValue extends BaseSingleton {
   public final int index;
   public final Object value;

   public IndexedValue(Object value, int index) {
      this.value = value;
      this.index = index;
   }
}
