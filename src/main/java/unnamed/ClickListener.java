/*
 * One listener class for two buttons: kind 0 calls refreshPlanes, and any other kind calls
 * centerOnUser with the clicked view.
 */
package unnamed;

import android.view.View;

import eu.ralnenex.airtraffic.MapsActivity;

/** Map screen buttons: kind 0 returns to the plane zoom, kind 1 centres the map on the user. */
public final class ClickListener implements View.OnClickListener {
    public final MapsActivity activity;
    public final int kind;

    public ClickListener(MapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 is tested, so every other kind centres on the user.
        if (kind == 0) {
            activity.refreshPlanes();
        } else {
            activity.centerOnUser(v);
        }
    }
}
