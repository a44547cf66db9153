/*
 * Turns departure and arrival epoch-second times into local HH:mm strings. It looks up each
 * airport's timezone through the airports lookup and joins the two sides with a dash.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Formats flight times in the local time of the airport they belong to.
 */
public final class TimeFormatter {
    /**
     * The XXX part adds the zone offset, e.g. "14:05 +02:00".
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm XXX");
    public static final DateTimeFormatter clock = DateTimeFormatter.ofPattern("HH:mm");
    public final ActionWrapper airports;

    public TimeFormatter(ActionWrapper airports) {
        this.airports = airports;
    }

    /**
     * "dep - arr" local clock times; a time that is missing or has no known airport zone is left
     * out, and null is returned when neither can be shown.
     */
    public final String formatRange(Integer departureTime, String departureCode, Integer arrivalTime, String arrivalCode) {
        String departure = localTime(departureTime, departureCode);
        String arrival = localTime(arrivalTime, arrivalCode);
        if (departure == null && arrival == null) {
            return null;
        }
        // A missing side becomes empty text, e.g. only an arrival at 09:30 gives " - 09:30".
        return (departure != null ? departure : "") + " - " + (arrival != null ? arrival : "");
    }

    private String localTime(Integer time, String code) {
        // Zero and negative times count as missing, as do a null time or code.
        if (time == null || time <= 0 || code == null) {
            return null;
        }
        var airport = airports.getAirportByCode(code);
        if (airport == null) {
            return null;
        }
        try {
            // ZoneId.of throws for an unknown or malformed zone id; that, or any other failure
            // here, makes only this side missing instead of failing the whole range.
            return clock.format(Instant.ofEpochSecond(time).atZone(ZoneId.of(airport.timezone)));
        } catch (Exception e) {
            return null;
        }
    }
}
