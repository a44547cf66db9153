/*
 * Holds fixed lookup tables for a map's starting centre, filled once by the static block when the
 * class loads, along with the locale an instance was built for. COUNTRY_CENTERS is keyed by
 * uppercase two-letter country codes and OFFSET_CENTERS by Integer hour offsets. DEFAULT_CENTER is
 * a separate coordinate that is not stored in either table.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Locale;

/**
 * Default map centres: by the locale's country, else by the time zone's whole-hour UTC offset.
 */
public final class CountryLocations {
    /**
     * Raw map keyed by country code strings such as "DE", so a lookup must use the same uppercase
     * two-letter form that Locale.getCountry returns.
     */
    public static final HashMap COUNTRY_CENTERS = new HashMap();
    /**
     * Keys are autoboxed Integers, so a lookup needs an Integer key: a Long key, or a half-hour
     * offset such as 5.5, finds nothing. Offsets without an entry, such as -4 or 4, are also
     * absent.
     */
    public static final HashMap OFFSET_CENTERS = new HashMap();
    public static final LatLng DEFAULT_CENTER = new LatLng(50.0, 10.0);

    static {
        COUNTRY_CENTERS.put("DE", new LatLng(51.1, 10.4));
        COUNTRY_CENTERS.put("FR", new LatLng(46.6, 2.4));
        COUNTRY_CENTERS.put("GB", new LatLng(53.0, -1.5));
        COUNTRY_CENTERS.put("IT", new LatLng(42.8, 12.5));
        COUNTRY_CENTERS.put("ES", new LatLng(40.2, -3.6));
        COUNTRY_CENTERS.put("NL", new LatLng(52.2, 5.3));
        COUNTRY_CENTERS.put("US", new LatLng(39.8, -98.6));
        COUNTRY_CENTERS.put("CA", new LatLng(50.0, -96.0));
        COUNTRY_CENTERS.put("AU", new LatLng(-25.3, 133.8));
        COUNTRY_CENTERS.put("BR", new LatLng(-14.2, -51.9));
        COUNTRY_CENTERS.put("IN", new LatLng(22.0, 79.0));
        COUNTRY_CENTERS.put("JP", new LatLng(36.2, 138.3));
        COUNTRY_CENTERS.put("CN", new LatLng(35.9, 104.2));
        OFFSET_CENTERS.put(-8, new LatLng(37.0, -120.0));
        OFFSET_CENTERS.put(-7, new LatLng(40.0, -110.0));
        OFFSET_CENTERS.put(-6, new LatLng(38.0, -95.0));
        OFFSET_CENTERS.put(-5, new LatLng(40.0, -78.0));
        OFFSET_CENTERS.put(-3, new LatLng(-23.0, -47.0));
        OFFSET_CENTERS.put(0, new LatLng(52.0, -1.0));
        OFFSET_CENTERS.put(1, new LatLng(50.0, 10.0));
        OFFSET_CENTERS.put(2, new LatLng(45.0, 25.0));
        OFFSET_CENTERS.put(3, new LatLng(50.0, 37.0));
        OFFSET_CENTERS.put(5, new LatLng(22.0, 79.0));
        OFFSET_CENTERS.put(8, new LatLng(31.0, 118.0));
        OFFSET_CENTERS.put(9, new LatLng(36.0, 138.0));
        OFFSET_CENTERS.put(10, new LatLng(-33.0, 150.0));
    }

    public final Locale locale;

    public CountryLocations(Locale locale) {
        this.locale = locale;
    }
}
