/*
 * An immutable value whose fields match, in order, the numeric query parameters of
 * RKraft3DNewIOService's fix call, so a snapshot can fill one request field by field.
 */
package unnamed;

/** A followed plane's position as last sent to the fix service. */
public final class AircraftSnapshot {
    public final int timestamp;
    public final double latitude;
    public final double longitude;
    public final int heading;
    public final int altitude;
    public final int speed;

    public AircraftSnapshot(int timestamp, double latitude, double longitude, int heading, int altitude, int speed) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
        this.altitude = altitude;
        this.speed = speed;
    }
}
