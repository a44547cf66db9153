/*
 * An immutable row value. Latitude and longitude are primitive doubles, so every airport has a
 * position, while the string fields can hold null. The time zone id is kept as text and not parsed
 * here.
 */
package unnamed;

/** One row of the airports table: code, name, city, time zone id, position and country. */
public final class Airport {
    public final String code;
    public final String name;
    public final String city;
    public final String timezone;
    public final double latitude;
    public final double longitude;
    public final String countryCode;

    public Airport(String code, String name, String city, String timezone, double latitude, double longitude, String countryCode) {
        this.code = code;
        this.name = name;
        this.city = city;
        this.timezone = timezone;
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
    }
}
