/*
 * Geographic helpers for the map: fixed viewport boxes and the forward bearing between two
 * coordinates.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GeoUtils {
    /**
     * BOUNDS covers every longitude and the latitudes from -85 to 85.
     */
    public static final LatLngBounds BOUNDS = new LatLngBounds(new LatLng(-85.0, -180.0), new LatLng(85.0, 180.0));
    public static final LatLngBounds MO_BOUNDS = new LatLngBounds(new LatLng(41.5, 87.7), new LatLng(52.2, 119.9));
    public static final LatLngBounds BOUNDS_4B = new LatLngBounds(new LatLng(26.7, 88.7), new LatLng(28.4, 92.2));

    private GeoUtils() {
    }

    /**
     * Initial great-circle bearing from one point to another in degrees; normalized to 0..360 when
     * asked, else in -180..180.
     */
    public static double bearing(LatLng from, LatLng to, boolean normalize) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // atan2 of the east and north components measures clockwise from north. From (0,0) to
        // (0,1), y is positive and x is zero, giving 90. From (0,0) to (0,-1) the result is -90,
        // which normalizes to 270. Equal points give 0.
        double bearing = Math.toDegrees(Math.atan2(y, x));
        return normalize ? (bearing + 360.0) % 360.0 : bearing;
    }
}
