/*
 * Holds a name, a timestamp, a latitude and longitude that can change, and a heading; toLatLng
 * builds a new LatLng from the current position each time.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A named location with a position.
 * Instances are identified by the hash code of their name.
 */
public abstract class NamedLocation {
    public final String name;
    public int timestamp;
    public double latitude;
    public double longitude;
    public int heading = 0;

    public NamedLocation(String name, int timestamp, double latitude, double longitude, int heading) {
        this.name = name;
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
    }

    public final LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares this name's hash with other.hashCode(), using 0 for null. Two locations with
        // the same name are therefore equal even when their positions differ.
        return name.hashCode() == (other != null ? other.hashCode() : 0);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
