/*
 * An InsetsData with a fixed active flag and no target; toString prints Empty{Active} or
 * Empty{New}.
 */
package unnamed;

public final class EmptyState implements InsetsData {
   public final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public final boolean isActive() {
      return this.active;
   }

   @Override
   public final Route getTarget() {
      return null;
   }

   @Override
   public final String toString() {
      return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
   }
}
