package unnamed;

/**
 * A flight of an en-route answer: its flight number (key), plane id (kind), position (altitude
 * and speed hold latitude and longitude) and route.
 */
public final class FlightEntry {
    public final String key;
    public final String kind;
    public final double altitude;
    public final double speed;
    public final String route;

    public FlightEntry(String key, String kind, double altitude, double speed, String route) {
        this.key = key;
        this.kind = kind;
        this.altitude = altitude;
        this.speed = speed;
        this.route = route;
    }
}
