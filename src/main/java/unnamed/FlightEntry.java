/*
 * Immutable record of one flight in an en-route answer. The constructor stores its arguments as
 * given: coordinates are not range-checked and the string fields accept null.
 */
package unnamed;

/**
 * A flight of an en-route answer: its callsign, plane id, position and route.
 */
public final class FlightEntry {
    public final String callsign;
    public final String planeId;
    public final double latitude;
    public final double longitude;
    public final String route;

    public FlightEntry(String callsign, String planeId, double latitude, double longitude, String route) {
        this.callsign = callsign;
        this.planeId = planeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.route = route;
    }
}
