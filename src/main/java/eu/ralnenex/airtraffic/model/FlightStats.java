/*
 * Holds a flight's id plus three small value objects: scheduled departure and arrival strings, a
 * status string, and departure and arrival airport strings. Schedule cuts a time part out of its
 * stored strings and Status tests for the "Departed" value; nothing is parsed or validated on
 * construction. The nested types are inner, non-static classes, so each one must be created
 * through an existing FlightStats instance, written as outer.new Schedule(...).
 */
package eu.ralnenex.airtraffic.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Schedule, status and airports of a flight
 */
public final class FlightStats {

    public final String flightId;
    public final FlightStats.Schedule schedule;
    public final FlightStats.Status status;
    public final FlightStats.ResultHeader resultHeader;

    public FlightStats(String flightId, FlightStats.Schedule schedule, FlightStats.Status status, FlightStats.ResultHeader resultHeader) {
        this.flightId = flightId;
        this.schedule = schedule;
        this.status = status;
        this.resultHeader = resultHeader;
    }

    public final String getFlightId() {
        return this.flightId;
    }

    public final FlightStats.ResultHeader getResultHeader() {
        return this.resultHeader;
    }

    public final FlightStats.Schedule getSchedule() {
        return this.schedule;
    }

    public final FlightStats.Status getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        // resultHeader is left out of this text.
        return "FlightStats(flightId='" + this.flightId + "', schedule=" + this.schedule + ", status=" + this.status + ')';
    }

    public final class Schedule {
        public final String scheduledDeparture;
        public final String scheduledArrival;

        public Schedule(String scheduledDeparture, String scheduledArrival) {
            this.scheduledDeparture = scheduledDeparture;
            this.scheduledArrival = scheduledArrival;
        }

        /**
         * Return the time part (characters 11 to 15) of a date-time string, or "" if it is too short
         */
        private final String time(String date) {
            // A string of exactly 16 characters returns "" because the test needs at least 17;
            // null also returns "", so no call here throws.
            if (date != null && date.length() >= 17) {
                return date.substring(11, 16);
            } else {
                return "";
            }
        }

        /**
         * Both accessors go through time, so a missing or short value yields "" rather than null.
         */
        public final String arrival() {
            return this.time(this.scheduledArrival);
        }

        public final String departure() {
            return this.time(this.scheduledDeparture);
        }

        public final String getScheduledArrival() {
            return this.scheduledArrival;
        }

        public final String getScheduledDeparture() {
            return this.scheduledDeparture;
        }

        @Override
        public String toString() {
            return "Schedule departure : " + this.scheduledDeparture + ", arrival : " + this.scheduledArrival;
        }
    }

    public final class Status {
        public final String status;

        public Status(String status) {
            this.status = status;
        }

        public final boolean departed() {
            // areEqual is null-safe, so a null status gives false, as does any text other than the
            // exact, case-sensitive "Departed".
            return Intrinsics.areEqual("Departed", status);
        }

        public final String getStatus() {
            return this.status;
        }

        @Override
        public String toString() {
            // For status "Landed" this gives FSStatus(status='Landed').
            return (new StringBuilder()).append("FSStatus(status='").append(this.status).append("')").toString();
        }
    }

    public final class ResultHeader {

        public final String departureAirportFS;
        public final String arrivalAirportFS;

        /**
         * Stored as given, with no check for null or empty values.
         */
        public ResultHeader(String departureAirportFS, String arrivalAirportFS) {
            this.departureAirportFS = departureAirportFS;
            this.arrivalAirportFS = arrivalAirportFS;
        }

        public final String getArrivalAirportFS() {
            return this.arrivalAirportFS;
        }

        public final String getDepartureAirportFS() {
            return this.departureAirportFS;
        }

        @Override
        public String toString() {
            // With values A and B this gives "ResultHeader(A - B)".
            return "ResultHeader(" + this.departureAirportFS + " - " + this.arrivalAirportFS + ')';
        }
    }
}
