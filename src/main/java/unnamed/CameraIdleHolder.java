/*
 * Carries the activity and its map together. The fields are typed Object, so readers must cast
 * them back.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;

/** What the camera idle listener works on: first the activity, second its map. */
public final class CameraIdleHolder {
    public final Object first;
    public final Object second;

    public CameraIdleHolder(MapsActivity activity, ActionWrapper map) {
        this.first = activity;
        this.second = map;
    }
}
