/*
 * Holds the connectivity service and a callback for losing the network. On a loss it queues
 * StepTask kind 12 on the UI thread, because ConnectivityManager callbacks do not arrive on the
 * main thread.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import eu.ralnenex.airtraffic.MapsActivity;

/** Watches the default network while the map screen is visible, and tells when it is lost. */
public final class NetworkMonitor {
    public final MapsActivity activity;
    public final ConnectivityManager connectivityManager;
    /**
     * Only onLost is overridden, so gaining or changing a network triggers nothing here.
     */
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onLost(Network network) {
            activity.runOnUiThread(new StepTask(NetworkMonitor.this, 12));
        }
    };

    public NetworkMonitor(MapsActivity activity) {
        this.activity = activity;
        this.connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
