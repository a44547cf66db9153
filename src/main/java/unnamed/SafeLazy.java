/*
 * Double-checked locking on the instance itself; the initializer is dropped afterwards so it is
 * never invoked again.
 */
package unnamed;

import java.io.Serializable;

/**
 * Computes the value once under a lock; UNINITIALIZED marks a value not yet computed.
 */
public final class SafeLazy implements LazyValue, Serializable {

   public Initializer initializer;
   public volatile Object _value;
   public final Object lock;

   public SafeLazy(Initializer initializer) {
      this.initializer = initializer;
      this._value = FontHelper.UNINITIALIZED;
      this.lock = this;
   }

   @Override
   public final Object getValue() {
      Object value = this._value;
      // The volatile read lets later calls skip the lock; rechecking under the lock stops two
      // threads from both running the initializer.
      if (value != FontHelper.UNINITIALIZED) {
         return value;
      } else {
         Object lock = this.lock;
         synchronized(lock) {
            value = this._value;
            if (value == FontHelper.UNINITIALIZED) {
               Initializer initializer = this.initializer;
               // If invoke throws, _value stays UNINITIALIZED and the initializer is kept, so the
               // next call retries.
               value = initializer.invoke();
               this._value = value;
               this.initializer = null;
            }

            return value;
         }
      }
   }

   @Override
   public final String toString() {
      return this._value != FontHelper.UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
