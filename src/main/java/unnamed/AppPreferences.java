/*
 * Wraps the default SharedPreferences to store the map centre, zoom, unit system, favourites,
 * flight cache and a vibration switch, sharing one editor across all writes. The constructor picks
 * a fallback centre in three steps: the default locale's country in COUNTRY_CENTERS, then the
 * whole-hour raw UTC offset in OFFSET_CENTERS, then DEFAULT_CENTER. getCenter falls back to that
 * centre until saveLocation has stored a position. Favourites live in one string: saveFavorites
 * joins each Favorite's toString with ';', and loadFavorites splits on ';' and then on ','.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

public final class AppPreferences {
    /**
     * Indexed by getUnitSystem: 0 gives kt, 1 gives km/h and 2 gives Mph.
     */
    public static final String[] speedUnits = new String[]{"kt", "km/h", "Mph"};
    public static final String[] altitudeUnits = new String[]{"ft", "m"};
    /**
     * Built once, when the class loads, from the locale that is current at that moment.
     */
    public static final CountryLocations localeHelper = new CountryLocations((Locale) Objects.requireNonNull(Locale.getDefault()));
    public final SharedPreferences preferences;
    /**
     * saveLocation commits synchronously, while saveFavorites applies asynchronously.
     */
    public final SharedPreferences.Editor editor;
    public final LatLng defaultLocation;

    public String lastFlight;
    public String versionName;
    public final Vibrator vibrator;

    public final void saveLocation(LatLng location) {
        // Throws NullPointerException at once when location is null.
        location.getClass();
        // Coordinates are stored as floats, so any precision beyond float is lost.
        float latitude = (float) location.latitude;
        editor.putFloat("latitude", latitude)
            .putFloat("longitude", (float) location.longitude)
            .commit();
    }

    public final ArrayList loadFavorites() {
        String data = this.preferences.getString("flight-favorites", "");
        // A stored null is treated as an empty favourites string.
        if (data == null) {
            data = "";
        }
        Iterable saved = StringUtils.split(data, new String[]{";"});
        ArrayList valid = new ArrayList();
        for (Object element : saved) {
            String it = (String) element;
            // Entries shorter than 11 characters are dropped before any field is read.
            if (it.length() >= 11) {
                valid.add(element);
            }
        }

        ArrayList copy = new ArrayList(valid);
        ArrayList favorites = new ArrayList(CollectionUtils.sizeOrDefault(copy, 10));
        for (Object element : copy) {
            String entry = (String) element;
            entry.getClass();
            // A kept entry is read as callsign, route, aircraft type and registration from its
            // first four comma fields, e.g. "AB12,X-Y,A320,REG1" is 18 characters, so it is kept
            // and split into four parts.
            String callsign = (String) StringUtils.split(entry, new String[]{","}).get(0);
            String route = (String) StringUtils.split(entry, new String[]{","}).get(1);
            String aircraftType = (String) StringUtils.split(entry, new String[]{","}).get(2);
            String registration = (String) StringUtils.split(entry, new String[]{","}).get(3);
            favorites.add(new Favorite(callsign, route, aircraftType, registration));
        }

        return new ArrayList(favorites);
    }

    public final void saveFavorites(List list) {
        list.getClass();
        String value;
        // An empty list stores "", which clears the saved favourites.
        if (list.isEmpty()) {
            value = "";
        } else {
            ArrayList entries = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                entries.add(((Favorite) iterator.next()).toString());
            }

            Iterator entryIterator = entries.iterator();
            if (!entryIterator.hasNext()) {
                Errors.fail("Empty collection can't be reduced.");
                return;
            }
            Object joined = entryIterator.next();
            while (entryIterator.hasNext()) {
                String entry = (String) entryIterator.next();
                // Joins with no trailing separator, so entries a, b and c become "a;b;c".
                joined = (String) joined + ";" + entry;
            }
            value = (String) joined;
        }

        this.editor.putString("flight-favorites", value).apply();
    }

    public final LatLng getCenter() {
        float latitude = (float) defaultLocation.latitude;
        // Each coordinate falls back separately to defaultLocation when its key was never saved.
        double savedLatitude = (double) preferences.getFloat("latitude", latitude);
        double savedLongitude = (double) preferences.getFloat("longitude", (float) defaultLocation.longitude);
        return new LatLng(savedLatitude, savedLongitude);
    }

    public final String getFlightCache() {
        String cache = this.preferences.getString("flight-cache", "");
        if (cache == null) {
            cache = "";
        }

        return cache;
    }

    public final float getZoom() {
        return this.preferences.getFloat("zoom2", 2.9F);
    }

    public final boolean isZoomedIn() {
        // The default zoom of 2.9 is below the 5.5 threshold, so it counts as not zoomed in.
        return this.getZoom() >= 5.5D;
    }

    public final int getUnitSystem() {
        return this.preferences.getInt("uni", 0);
    }

    /**
     * Converts the stored knot value to the chosen unit and truncates toward zero, e.g. 100 with
     * unit 1 becomes (int) 185.2 = 185 and gives "185km/h". The unit system must be 0 to 2, or
     * indexing speedUnits throws ArrayIndexOutOfBoundsException.
     */
    public final String formatSpeed(AircraftSighting sighting) {
        int speed = sighting.speed;
        if (getUnitSystem() == 1) {
            speed = (int) ((double) speed * 1.852D);
        }

        if (getUnitSystem() == 2) {
            speed = (int) ((double) speed * 1.15D);
        }

        getUnitSystem();
        String[] units = speedUnits;
        return speed + units[getUnitSystem()];
    }

    public final void vibrate() {
        // Vibration is on unless "vibrations" has been stored as false.
        boolean enabled = this.preferences.getBoolean("vibrations", true);
        if (!enabled) {
            return;
        } else {
            long[] timings = new long[]{20, 20};
            int[] amplitudes = new int[]{120, 80};
            // Two 20 ms segments at amplitudes 120 and then 80; repeat index -1 plays the waveform
            // once.
            VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
            vibrator.vibrate(effect);
        }
    }

    public AppPreferences(Context context) {
        context.getClass();
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.getClass();
        this.preferences = sharedPreferences;
        SharedPreferences.Editor preferencesEditor = this.preferences.edit();
        preferencesEditor.getClass();
        editor = preferencesEditor;
        HashMap countries = CountryLocations.COUNTRY_CENTERS;
        Set countryCodes = countries.keySet();

        TimeZone timeZone;
        LatLng location;
        lookup:
        {
            String country = localeHelper.locale.getCountry();
            country.getClass();
            if (countryCodes.contains(country)) {
                location = (LatLng) countries.get(localeHelper.locale.getCountry());
                break lookup;
            } else {
                timeZone = TimeZone.getDefault();
                // The raw offset ignores daylight saving and is truncated to whole hours, e.g.
                // +5:30 is 19800000 ms and gives 5.
                int diff = (timeZone.getRawOffset() / 3600000);
                timeZone.toString();
                int offset = diff;
                if (CountryLocations.OFFSET_CENTERS.containsKey(offset)) {
                    location = (LatLng) CountryLocations.OFFSET_CENTERS.get(offset);
                    break lookup;
                }
            }
            // Reached only when neither the country lookup nor the offset lookup found a centre.
            location = null;
        }

        if (location == null) {
            location = CountryLocations.DEFAULT_CENTER;
        }

        defaultLocation = location;
        // The "vibrator_manager" service is cast to VibratorManager, an API available from Android
        // 12.
        Object service = context.getSystemService("vibrator_manager");
        service.getClass();
        Vibrator defaultVibrator = ((VibratorManager) service).getDefaultVibrator();
        defaultVibrator.getClass();
        vibrator = defaultVibrator;
    }
}
