/*
 * Holds a port's coordinates as nullable Doubles. position needs latitude and longitude set,
 * because unboxing a null throws.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** A port: a fixed place shown as a marker; any coordinate may be unknown. */
public final class Port {
    public Double latitude;
    public Double longitude;
    public Double altitude;

    public LatLng position() {
        return new LatLng(latitude, longitude);
    }
}
