/*
 * Result holder that carries the throwable from a failed operation.
 */
package unnamed;

public final class FailureResult extends BaseSingleton {
   public final Throwable cause;

   public FailureResult(Throwable cause) {
      this.cause = cause;
   }
}
