/*
 * Holds one tracked aircraft's flight data on top of the position, heading and timestamp fields
 * inherited from NamedLocation. Setters parse raw text: setCallsign derives airlineCode, and
 * setRoute splits a route into departure and arrival codes and pushes them into the two AirportRef
 * objects, which hasBothAirports then checks. Stored positions feed isConsistentTrack, which
 * filters implausible jumps. mergeFrom copies a newer sighting's motion fields into this one.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.model.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AircraftSighting extends NamedLocation {

    /**
     * Both references are created empty by the constructor; setRoute writes their code fields, and
     * hasBothAirports reads their resolved value and id.
     */
    public final AirportRef departure;
    public final AirportRef arrival;
    public int altitude;
    public int squawk;
    public int speed;
    public int elevation;
    public String departureCode;
    public String arrivalCode;
    public String routeCode;
    public String aircraftType;
    public String aircraftRegistration;
    public String callsign;
    public String airlineCode;
    public MapsHolder photos;
    /**
     * Past track as Point objects; isConsistentTrack treats the last entry as the most recent
     * stored point and the one before it as the start of the previous leg.
     */
    public final ArrayList positions;

    /**
     * An airport counts only when resolve() is non-null and its id is null or non-zero, so an id
     * of 0 is treated like a missing airport and makes the result false.
     */
    public final boolean hasBothAirports() {
        if (departure.resolve() != null) {
            Integer id = departure.id;
            if (id == null || id != 0) {
                if (arrival.resolve() != null) {
                    id = arrival.id;
                    if (id == null || id != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when callsign is null. Otherwise a null route code, aircraft type or
     * aircraftRegistration throws NullPointerException.
     */
    public final Favorite toRecord() {
        if (callsign == null) {
            return null;
        }
        return new Favorite(
                Objects.requireNonNull(callsign),
                Objects.requireNonNull(routeCode),
                Objects.requireNonNull(aircraftType),
                Objects.requireNonNull(aircraftRegistration));
    }

    /**
     * The value is always stored. airlineCode changes only for a non-null value that
     * differs from aircraftRegistration and matches one of the four patterns; otherwise it keeps its old value.
     */
    public final void setCallsign(String value) {
        callsign = value;
        if (value != null && !value.equals(aircraftRegistration)) {

            if (StringUtils.matches("[A-Z][0-9][A-Z0-9]+", value)
                    ||
                    StringUtils.matches("[A-Z]{2,3}[0-9][A-Z0-9]*", value)
                    ||
                    StringUtils.matches("[0-9][A-Z][0-9][A-Z0-9]*", value)
                    ||
                    StringUtils.matches("[A-Z]{3,}[0-9]+", value)) {

                // prefix runs up to the first digit, but keeps at least two characters
                int pos = 2;
                Matcher matcher = Pattern.compile("[0-9]").matcher(value);
                MapsHolder match = !matcher.find(0) ? null : new MapsHolder(matcher, value);
                if (match != null) {
                    Matcher found = (Matcher) match.first;
                    // The first value of the start..end range is the digit's index. For example,
                    // with "BAW123" the first digit is at 3, so pos becomes 3 and airlineCode is
                    // "BAW". With "D1ABC" the digit is at 1, which is below 2, so pos stays 2 and
                    // airlineCode is "D1".
                    int start = kotlin.ranges.RangesKt.until(found.start(), found.end()).getFirst();
                    if (pos < start) {
                        pos = start;
                    }
                    // Only the local copy is cut; callsign already holds the full string.
                    value = value.substring(0, pos);
                }
                airlineCode = value;
            }
        }
    }

    public final void setRoute(String route) {
        // routeCode is cleared first, so a null, blank or dash-led route leaves it null;
        // departureCode and arrivalCode are never cleared and keep earlier values whenever parsing
        // stops early.
        routeCode = null;
        if (route == null || StringUtils.isBlank(route) || StringUtils.startsWith(route, "-", false))
            return;
        routeCode = route;
        if (!StringUtils.contains(route, "-", false))
            return;
        // Only routes of 4 to 7 characters are split into codes; any other length is kept in
        // routeCode alone.
        if (route.length() < 4 || route.length() >= 8)
            return;
        // split on "-" and drop trailing empty parts
        Matcher matcher = Pattern.compile("-").matcher(route);
        List parts;
        if (!matcher.find()) {
            parts = CollectionUtils.singletonList(route.toString());
        } else {
            // Each piece runs from the end of the previous dash to the start of the next, and the
            // tail after the last dash is added after the loop, so "LHR-JFK" yields ["LHR","JFK"]
            // and "ABC-" yields ["ABC",""].
            ArrayList pieces = new ArrayList<>(10);
            int start = 0;
            do {
                pieces.add(route.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(route.subSequence(start, route.length()).toString());
            parts = pieces;
        }
        Collection trimmed;
        trim: {
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // After previous() returns index k, nextIndex() is k, so taking k+1 parts
                        // keeps everything up to the last non-empty one; ["ABC",""] becomes
                        // ["ABC"].
                        trimmed = CollectionUtils.take(iterator.nextIndex() + 1, parts);
                        break trim;
                    }
                }
            }
            // Reached only when every part is empty, which leaves no codes and returns below.
            trimmed = EmptyList.INSTANCE;
        }
        String[] codes = (String[]) trimmed.toArray(new String[0]);
        if (codes.length == 0)
            return;
        // Each code goes both to this sighting and to the matching AirportRef. A single part sets
        // only the departure, and a third part, as in "A-B-C", is ignored.
        departureCode = codes[0];
        departure.code = departureCode;
        if (codes.length < 2)
            return;
        arrivalCode = codes[1];
        arrival.code = arrivalCode;
    }

    public final void logState() {
        String str = this.name + ", " + this.timestamp;
        str = str + ", (" + this.latitude + "," + this.longitude + ")";
        str = str + ", speed=" + this.speed;
    }

    /**
     * Needs at least two stored positions, else false. Distance from the last stored point to the
     * current one, times 2^zoom, under 1,000,000 passes without a bearing check; e.g.
     * zoom 10 scales by 1024, so under about 976 m passes.
     */
    public final boolean isConsistentTrack(double zoom) {
        ArrayList locs = positions;
        if (locs.size() >= 2) {
            Point lastPoint = (Point) CollectionUtils.last(locs);
            LatLng from = lastPoint.latLng();
            LatLng to = toLatLng();
            float[] results = new float[3];
            Location.distanceBetween(from.latitude, from.longitude,
                    to.latitude, to.longitude, results);
            // The float distance is truncated to whole metres before the zoom scaling.
            int distanceMeters = (int) results[0];
            boolean close = Math.pow(2.0D, zoom) * distanceMeters < 1000000.0D;
            if (!close) {
                // Far moves are checked for direction: the leg from the second-to-last point to
                // the last point is compared with the leg from the last point to the current
                // position.
                Point previousPoint = (Point) locs.get(locs.size() - 2);
                from = previousPoint.latLng();
                LatLng via = lastPoint.latLng();
                to = toLatLng();
                // The bearing difference is wrapped into -180..180 before the check; for example,
                // bearings 350 then 10 give ((10-350+180)%360+360)%360-180 = 20, which passes.
                double previousBearing = GeoUtils.bearing(from, via, true);
                // reject turns sharper than 40 degrees
                if (Math.abs((int) (((GeoUtils.bearing(via, to, false) - previousBearing + 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D)) > 40)
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Adopts the other sighting's position, altitude, heading and speed only when its timestamp is later.
     * Unless force is set, it must also be at least 300 m away. Name and route fields are
     * kept. Returns true only when values were copied.
     */
    public final boolean mergeFrom(AircraftSighting other, boolean force) {
        if (other.timestamp > this.timestamp) {
            if (!force) {
                LatLng here = toLatLng();
                LatLng there = other.toLatLng();
                float[] results = new float[3];
                Location.distanceBetween(here.latitude, here.longitude,
                        there.latitude, there.longitude, results);
                if (results[0] < 300.0D) {
                    return false;
                }
            }
            logState();
            other.logState();
            // Fields are copied one by one; positions, photos, callsign and airport references are
            // left untouched.
            timestamp = other.timestamp;
            latitude = other.latitude;
            longitude = other.longitude;
            altitude = other.altitude;
            heading = other.heading;
            speed = other.speed;
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        Integer photoCount;
        // photos.second is read as a List, and its size is the count; with no photos the text ends
        // "# photos : null".
        if (this.photos != null) {
            photoCount = Integer.valueOf(((List) this.photos.second).size());
        } else {
            photoCount = null;
        }
        String base = StringUtils.concat(name, ", ", aircraftRegistration);
        base = StringUtils.concat(base, ", ", callsign);
        base = base + ", " + timestamp + ", (" + latitude + "," + longitude + ")"
                + ", " + heading
                + ", " + altitude
                + ", " + speed ;
        base = StringUtils.concat(base, ", ", departureCode);
        base = StringUtils.concat(base, "-", arrivalCode);
        base = StringUtils.concat(base, ", aircraft : ", aircraftType);
        base = base + ", # photos : " + photoCount;
        return base;
    }

    /**
     * The two AirportRef objects and the position list are final, so every later setRoute call
     * mutates these same instances.
     */
    public AircraftSighting(String name, int timestamp, double latitude, double longitude, int heading) {
        super(name, timestamp, latitude, longitude, heading);
        this.departure = new AirportRef();
        this.arrival = new AirportRef();
        this.positions = new ArrayList();
    }
}
