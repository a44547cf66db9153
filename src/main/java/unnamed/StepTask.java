/*
 * Shows a long toast with the no_network string on the monitor's activity.
 */
package unnamed;

import android.widget.Toast;

import eu.ralnenex.airtraffic.R;

/** Kind 12 tells the user that the device is offline, so the map cannot refresh. */
public final class StepTask implements Runnable {
    public final NetworkMonitor monitor;
    public final int kind;

    public StepTask(NetworkMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every run shows the toast, whatever its kind.
        Toast.makeText(monitor.activity, R.string.no_network, Toast.LENGTH_LONG).show();
    }
}
