/*
 * A single Runnable that the map screen posts for several steps. The kind picks the step, and it
 * always acts on the activity it was built with.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * UI steps of the map screen. Kind 0 applies the gesture settings; kind 1 is the later second try
 * at the user's location (asking the permission when it is still missing); kinds 2, 3 and 4 move
 * the camera to the stored centre and zoom after a found location, a search pick and a return to
 * the plane zoom.
 */
public final class MapRunnable implements Runnable {
    public final MapsActivity activity;
    public final int kind;

    public MapRunnable(MapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.updateMapUi();
                break;
            case 1:
                // A delayed retry can fire after the screen has begun closing. In that case it
                // does nothing, rather than asking for the permission.
                if (activity.isFinishing()) {
                    return;
                }
                if (activity.hasLocationPermission()) {
                    activity.fetchLastLocation(false);
                } else {
                    MapsActivity.requestLocationPermission(activity);
                }
                break;
            // Kinds 2, 3 and 4, and any other value, all end up here.
            default:
                activity.moveCameraToLastKnown();
        }
    }
}
