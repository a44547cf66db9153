/*
 * Wraps TrackPoint with two constructors that pass the given coordinates, time, speed and, in one,
 * altitude into its constructors, and prints itself as latitude, longitude and timestamp.
 */
package eu.ralnenex.airtraffic.model;

import unnamed.TrackPoint;

public final class Point extends TrackPoint {
    public Point(double lat, double lng, int time, int spd) {
        super(spd, lat, lng, 0, time, 0, 96, 0);
    }

    /** A path point with its altitude, as Path reads it. */
    public Point(double lat, double lng, int alt, int time, int spd) {
        super(time, lat, lng, 0, alt, spd, 0);
    }

    @Override
    public String toString() {
        return "[" + getLatitude() + ", " + getLongitude() + ", " + getTimestamp() + "]";
    }
}
