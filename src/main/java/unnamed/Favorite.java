/*
 * Value object for a saved flight. Equality, hashing and the text form all use the same four
 * fields, and model is left out of all three.
 */
package unnamed;

import java.util.Objects;

/**
 * A saved flight: callsign, route, aircraft type and registration, stored as "a,b,c,d".
 */
public final class Favorite {
    public final String callsign;
    public final String route;
    public final String aircraftType;
    public final String registration;
    /**
     * Mutable and ignored by equals and hashCode, so setting it never changes how a favourite
     * matches in a list.
     */
    public ModelInfo model;

    public Favorite(String callsign, String route, String aircraftType, String registration) {
        this.callsign = callsign;
        this.route = route;
        this.aircraftType = aircraftType;
        this.registration = registration;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Favorite)) {
            return false;
        }
        Favorite that = (Favorite) other;
        // Objects.equals treats two null fields as equal, so a favourite with a missing route
        // still matches its copy.
        return Objects.equals(callsign, that.callsign) && Objects.equals(route, that.route)
                && Objects.equals(aircraftType, that.aircraftType) && Objects.equals(registration, that.registration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(callsign, route, aircraftType, registration);
    }

    @Override
    public String toString() {
        // Null fields print as null, so a favourite with no route prints as AB12,null,A320,D-ABCD.
        return callsign + "," + route + "," + aircraftType + "," + registration;
    }
}
