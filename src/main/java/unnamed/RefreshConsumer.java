/*
 * Refreshes the host's controller whenever a value arrives; kind 0 expects a Configuration and
 * every other kind an Intent.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class RefreshConsumer implements ValueConsumer {
   public final int kind;
   public final HostActivity host;

   public RefreshConsumer(HostActivity host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void accept(Object obj) {
      switch(this.kind) {
      case 0:
         // A mismatched argument throws ClassCastException before refresh runs.
         Configuration configuration = (Configuration)obj;
         this.host.controller.refresh();
         break;
      default:
         Intent intent = (Intent)obj;
         this.host.controller.refresh();
      }

   }
}
