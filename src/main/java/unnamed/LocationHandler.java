/*
 * Bridges a found location to the activity.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;

/** Centres the map on a location found for the user, and remembers that one was ever found. */
public final class LocationHandler {
    public final boolean animate;
    public final MapsActivity activity;

    public LocationHandler(boolean animate, MapsActivity activity) {
        this.animate = animate;
        this.activity = activity;
    }

    public final void onLocation(Location location) {
        // The flag is written before the map moves, using apply so the write does not block. It is
        // only ever set to true here.
        activity.getPrefStore().editor.putBoolean("got-ever_location", true).apply();
        // Only latitude and longitude are passed on; accuracy, altitude and the rest of the
        // Location are dropped.
        activity.onLocationFound(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
