/*
 * Shows the details of the plane selected on the map in the activity's info panel, and updates the
 * planes entry of the navigation menu. The constructor looks up the panel's views and builds the
 * lookup tables once: a flag table read from a raw resource, a registration table and a time
 * formatter over the activity's airports. refresh() then reads the selection from the
 * PlaneMapManager and the expand and results state from the back handler. It writes text,
 * visibility and Picasso image loads in one pass. manager must be assigned before refresh(), or
 * getManager() fails.
 */
package unnamed;

import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class FlightInfoPanel implements MapOverlay {
    /**
     * Assigned from outside this class; getManager() is the checked way to read it.
     */
    public PlaneMapManager manager;
    public final MapsActivity activity;
    public final AppPreferences unitSettings;
    public final MapSearchBackHandler backHandler;
    public final ImageView aircraftPhotoView;
    public final View progressContainer;
    public final ImageView airlineLogoView;
    public final ImageView photoView;
    public final View panelView;
    public final ImageView modelView;
    public final SeekBar progressBar;
    public final ActionWrapper airports;
    public final CountryResolver countryResolver;
    /**
     * Flag table whose entries map is keyed by the country value that codeToCountry returns; its
     * values are FlagEntry objects carrying a country code and a flag code.
     */
    public final CsvTable flagsResource;
    /**
     * Its target is a CsvTable whose entries map a registration class from classifyRegistration to
     * an airline name.
     */
    public final CallbackAdapter registrationResolver;
    public final TimeFormatter timeFormatter;

    public FlightInfoPanel(MapsActivity activity) {
        this.activity = activity;
        unitSettings = activity.getPrefStore();
        backHandler = activity.getBackHandler();
        aircraftPhotoView = (ImageView) activity.findViewById(R.id.plane_photo);
        progressContainer = activity.findViewById(R.id.plane_progress_container);
        airlineLogoView = (ImageView) activity.findViewById(R.id.plane_logo);
        photoView = (ImageView) activity.findViewById(R.id.plane_model);
        panelView = activity.findViewById(R.id.plane_panel);
        modelView = (ImageView) activity.findViewById(R.id.plane_model_small);
        progressBar = (SeekBar) activity.findViewById(R.id.track_progress);
        airports = activity.getAirports();
        countryResolver = (CountryResolver) activity.lazyCountryResolver.getValue();
        flagsResource = new CsvTable(Objects.requireNonNull(activity.getResources().openRawResource(R.raw.flags)), 1);
        registrationResolver = new CallbackAdapter(Objects.requireNonNull(activity.getResources().openRawResource(R.raw.armies)));
        timeFormatter = new TimeFormatter(activity.getAirports());
    }

    /**
     * Does nothing when the id has no view in the current layout.
     */
    public final void clearImage(final int id) {
        final ImageView imageView = (ImageView) this.activity.findViewById(id);
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Resolves an airport code to its country, then scans the flag table values in order and
     * returns the first FlagEntry with that country code. Returns null for a null or unknown
     * airport code, or when no entry matches. The scan is linear in the table size, and refresh()
     * runs it up to four times per pass.
     */
    public final FlagEntry findFlagForCode(String airportCode) {
        FlagEntry flagEntry = null;
        if (airportCode != null) {
            final Airport airportByCode = this.airports.getAirportByCode(airportCode);
            if (airportByCode != null) {
                final String countryCode = airportByCode.countryCode;
                final Collection values = this.flagsResource.entries.values();
                final Iterator iterator = CollectionUtils.toList(values).iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    if (ParcelReader.equalsNullable(((FlagEntry) next).countryCode, countryCode)) {
                        flagEntry = (FlagEntry) next;
                        break;
                    }
                }
            }
        }
        return flagEntry;
    }

    /**
     * Fails through ParcelReader.throwUninitialized naming "mgr" when no manager was assigned;
     * refresh() calls this several times per pass.
     */
    public final PlaneMapManager getManager() {
        PlaneMapManager planeMapManager = this.manager;
        if (planeMapManager == null) {
            ParcelReader.throwUninitialized("mgr");
            throw null;
        }
        return planeMapManager;
    }

    public final void setTextById(final int id, final String text) {
        ViewUtils.setText(this.activity, id, text);
    }

    /**
     * A null entry clears the image and hides the view. Otherwise the flag code is lowercased with
     * Locale.ROOT, so the result does not depend on the device language. It is then passed with
     * the base address and ".png" to StringUtils.format. The view's visibility is not changed
     * here, so callers show it themselves.
     */
    public final void loadFlag(final int id, final FlagEntry flagEntry) {
        final MapsActivity activity = this.activity;
        if (flagEntry == null) {
            final ImageView imageView = (ImageView) activity.findViewById(id);
            if (imageView != null) {
                imageView.setImageURI(null);
            }
            activity.setViewVisible(id, false);
            return;
        }
        final String code = flagEntry.code;
        final String lowerCase = code.toLowerCase(Locale.ROOT);
        final String format = StringUtils.format("https://assets.example/flags/", lowerCase, ".png");
        final ImageView imageView2 = (ImageView) activity.findViewById(id);
        if (imageView2 != null) {
            Picasso.get().load(format).into(imageView2, null);
        }
        Picasso.get().getSnapshot().toString();
    }

    /**
     * Does nothing while the map is unavailable. Otherwise it fills the plane details when a plane
     * is selected, and it always sets the planes count in the navigation menu when that item
     * exists.
     */
    public final void refresh() {
        final MapsActivity activity = this.activity;
        if (!activity.isMapUnavailable()) {
            this.getManager().hasSelection();
            final MapSearchBackHandler backHandler = this.backHandler;
            // The header shows for a selection outside search results. The summary also needs
            // collapsed details, while the details panel needs only a selection and expanded
            // details.
            ViewUtils.setVisible(activity, R.id.panel_header, this.getManager().hasSelection() && !backHandler.showingResults);
            final boolean detailsExpanded = backHandler.detailsExpanded;
            ViewUtils.setVisible(activity, R.id.panel_summary, !backHandler.showingResults && this.getManager().hasSelection() && !detailsExpanded);
            ViewUtils.setVisible(activity, R.id.panel_details, this.getManager().hasSelection() && backHandler.detailsExpanded);
            final AircraftSighting selectedPlane = this.getManager().getSelectedPlane();
            if (selectedPlane != null) {
                final AirportRef arrival = selectedPlane.arrival;
                final AirportRef departure = selectedPlane.departure;
                final String callsign = selectedPlane.callsign;
                // The title falls back to the aircraft registration when the plane has no callsign.
                this.setTextById(R.id.flight_title, (callsign == null) ? selectedPlane.aircraftRegistration : callsign);
                // Favorites are matched on the plane's record form from toRecord().
                final boolean favorite = activity.getFavoriteMgr().contains(selectedPlane.toRecord());
                // The favorite action is offered only for a non-blank callsign that is not
                // already a favorite.
                activity.setViewVisible(R.id.favorite_add, callsign != null && !StringUtils.isBlank(callsign) && !favorite);
                String airlineCode = selectedPlane.airlineCode;
                // Shared codes are resolved by the plane's position or aircraft type
                if (java.util.Arrays.asList(new String[] { "3S", "4B", "MO" }).contains(airlineCode)) {
                    airlineCode = selectedPlane.airlineCode;
                    final String aircraftType = selectedPlane.aircraftType;
                    final LatLng position = selectedPlane.toLatLng();
                    if (airlineCode != null) {
                        // Example: code "MO" with a position inside GeoUtils.MO_BOUNDS becomes
                        // "CAV"; outside it, the code stays "MO" and is looked up as is.
                        if (airlineCode.equals("MO")) {
                            final LatLngBounds moBounds = GeoUtils.MO_BOUNDS;
                            if (moBounds.contains(position)) {
                                airlineCode = "CAV";
                            }
                        } else if (airlineCode.equals("4B")) {
                            final LatLngBounds bounds4B = GeoUtils.BOUNDS_4B;
                            if (bounds4B.contains(position)) {
                                airlineCode = "TUP";
                            }
                        } else if (airlineCode.equals("3S")
                                && java.util.Arrays.asList(new String[] { "AT", "DH", "C2" }).contains(aircraftType != null ? aircraftType.substring(0, 2) : null)) {
                            airlineCode = "GUY";
                        }
                    }
                }
                // A registration that passes isValidRegistration takes its name from the
                // registration table through its class. Any other plane is named from the airline
                // database by the airline code, which may have been remapped above.
                final boolean validRegistration = CallbackAdapter.isValidRegistration(selectedPlane.aircraftRegistration);
                String airlineName;
                if (validRegistration) {
                    final String classifyRegistration = CallbackAdapter.classifyRegistration(selectedPlane.aircraftRegistration);
                    if (classifyRegistration == null) {
                        airlineName = null;
                    } else {
                        airlineName = (String) ((CsvTable) this.registrationResolver.target).entries.get(classifyRegistration);
                    }
                } else {
                    airlineName = activity.getAirlineDb().findAirlineName(airlineCode);
                }
                this.setTextById(R.id.airline_name, airlineName);
                // This hiding is overridden further down, where the name's visibility is set again
                // from detailsExpanded and the null check.
                if (airlineName == null) {
                    activity.setViewVisible(R.id.airline_name, false);
                }
                boolean airlineKnown;
                // An airline counts as known when the airline table has at least one row with this
                // IATA code. The query is limited to one row, and the cursor is closed right after
                // counting.
                if (airlineCode != null && !StringUtils.isBlank(airlineCode)) {
                    final AirportDbHelper airlineDb = activity.getAirlineDb();
                    final Cursor query = airlineDb.getReadableDatabase()
                            .query("airline", airlineDb.columns, "iata = ?", new String[] { airlineCode }, null, null, null, "1");
                    airlineKnown = query.getCount() > 0;
                    query.close();
                } else {
                    airlineKnown = false;
                }
                // The logo is loaded by airline code with noPlaceholder, so no placeholder
                // drawable is set while it loads.
                if (airlineKnown) {
                    activity.setViewVisible(R.id.airline_logo, true);
                    final RequestCreator load = Picasso.get().load("https://images.example/airlines/" + airlineCode);
                    load.noPlaceholder();
                    load.into((ImageView) activity.findViewById(R.id.airline_logo), null);
                }
                // For a classified registration the logo is shown and loaded from the registration
                // class. This request targets the same view as the airline logo above, and Picasso
                // cancels an earlier pending request into a view when a new one is made.
                if (validRegistration) {
                    final String classifyRegistration2 = CallbackAdapter.classifyRegistration(selectedPlane.aircraftRegistration);
                    if (classifyRegistration2 != null) {
                        activity.setViewVisible(R.id.airline_logo, true);
                    }
                    if (classifyRegistration2 != null) {
                        final RequestCreator load2 = Picasso.get().load("https://images.example/armies/".concat(classifyRegistration2));
                        load2.noPlaceholder();
                        load2.into((ImageView) activity.findViewById(R.id.airline_logo), null);
                    }
                }
                // Both codes are shown as given. The full names below come from the airports table
                // and are null for a null or unknown code.
                this.setTextById(R.id.origin, selectedPlane.departureCode);
                this.setTextById(R.id.destination, selectedPlane.arrivalCode);
                final String departureCode = selectedPlane.departureCode;
                Airport departureAirport;
                String departureName;
                if (departureCode != null && (departureAirport = activity.getAirports().getAirportByCode(departureCode)) != null) {
                    departureName = departureAirport.name;
                } else {
                    departureName = null;
                }
                this.setTextById(R.id.from_name, departureName);
                final String arrivalCode = selectedPlane.arrivalCode;
                Airport arrivalAirport;
                String arrivalName;
                if (arrivalCode != null && (arrivalAirport = activity.getAirports().getAirportByCode(arrivalCode)) != null) {
                    arrivalName = arrivalAirport.name;
                } else {
                    arrivalName = null;
                }
                this.setTextById(R.id.to_name, arrivalName);
                // The same model image address, built from the lowercased type, feeds both the
                // large and the small model view, each with its own callback.
                final String aircraftType2 = selectedPlane.aircraftType;
                if (aircraftType2 != null) {
                    final String lowerCase = aircraftType2.toLowerCase(Locale.ROOT);
                    final String modelUrl = "https://images.example/aircraft-models/".concat(lowerCase);
                    final Picasso imageLoader = Picasso.get();
                    final RequestCreator load3 = imageLoader.load(modelUrl);
                    load3.into(this.photoView, new ImageCallback(this, 0));
                    final RequestCreator load4 = imageLoader.load(modelUrl);
                    final ImageView modelView = this.modelView;
                    load4.into(modelView, new CallbackAdapter(this, 21));
                    final MapsHolder photos = selectedPlane.photos;
                    // The small model image is hidden when the plane has at least one photo. When
                    // photos is null or empty, its visibility is not touched.
                    if (photos != null ? !((List) photos.items).isEmpty() : false) {
                        modelView.setVisibility(View.INVISIBLE);
                    }
                }
                final MapsHolder photos2 = selectedPlane.photos;
                // Only the first photo is loaded, requested through getPhotoUrl(0, true). Nothing
                // is loaded when the plane has no photos or that address is null.
                if (photos2 != null) {
                    final String photoUrl = photos2.getPhotoUrl(0, true);
                    if (photoUrl != null) {
                        final RequestCreator load5 = Picasso.get().load(photoUrl);
                        load5.into(this.aircraftPhotoView, new ImageCallback(this, 1));
                    }
                }
                final boolean detailsExpanded2 = backHandler.detailsExpanded;
                activity.setViewVisible(R.id.airline_name, detailsExpanded2 && airlineName != null);
                activity.setViewVisible(R.id.origin, detailsExpanded2);
                activity.setViewVisible(R.id.destination, detailsExpanded2);
                final SeekBar progressBar = this.progressBar;
                // Both rows are hidden before the try block, so an exception inside it leaves any
                // of them not yet shown hidden.
                activity.setViewVisible(R.id.row_times, false);
                activity.setViewVisible(R.id.track_progress, false);
                try {
                    // Departure and arrival values are epoch seconds. A null or non-positive
                    // departure time, or a null departure code, leaves the departure time empty.
                    final Integer departureTime = departure.getValue();
                    final String departureCode2 = selectedPlane.departureCode;
                    final TimeFormatter timeFormatter = this.timeFormatter;
                    String format;
                    if (departureTime != null && departureTime.intValue() > 0 && departureCode2 != null) {
                        final Airport airportByCode = timeFormatter.airports.getAirportByCode(departureCode2);
                        if (airportByCode != null) {
                            try {
                                // The time is shown in the departure airport's own time zone. An
                                // invalid zone id makes ZoneId.of throw, which is caught and
                                // leaves the time empty.
                                final ZoneId zoneId = ZoneId.of(airportByCode.timezone);
                                final Instant instant = Instant.ofEpochSecond(departureTime.intValue());
                                final String formatted = TimeFormatter.formatter.format(instant.atZone(zoneId));
                                // Any "Z" in the formatted text, such as a zero offset printed as
                                // "Z", is replaced by "+00:00".
                                format = formatted.replace("Z", "+00:00");
                            } catch (Exception ex) {
                                format = null;
                            }
                        } else {
                            format = null;
                        }
                    } else {
                        format = null;
                    }
                    final String formatRange = timeFormatter.formatRange(departure.getValue(), selectedPlane.departureCode, arrival.getValue(), selectedPlane.arrivalCode);
                    this.setTextById(R.id.departure_time, format);
                    this.setTextById(R.id.flight_times, formatRange);
                    // The times row follows detailsExpanded once both time strings are set.
                    activity.setViewVisible(R.id.row_times, backHandler.detailsExpanded);
                    if (selectedPlane.hasBothAirports()) {
                        final int currentTimeSeconds = ParcelReader.currentTimeSeconds();
                        // Progress is the elapsed share in percent, using integer division:
                        // departure 1000, arrival 4600 and now 2800 give 1800 * 100 / 3600 = 50.
                        // SeekBar clamps the value to its range, so before departure or after
                        // arrival it pins to the ends. Equal times throw ArithmeticException and a
                        // null arrival fails on unboxing. Both are caught below, which leaves the
                        // bar hidden.
                        final int elapsed = (currentTimeSeconds - departure.getValue().intValue()) * 100;
                        final int arrivalTime = arrival.getValue();
                        progressBar.setProgress(elapsed / (arrivalTime - departure.getValue().intValue()));
                        progressBar.setOnTouchListener(new TouchBlocker(0));
                    }
                    // The bar is shown only when the plane has both airports and no step above
                    // threw.
                    activity.setViewVisible(R.id.track_progress, selectedPlane.hasBothAirports());
                } catch (Exception ex2) {
                }
                activity.setViewVisible(R.id.row_altitude, detailsExpanded2);
                final AppPreferences unitSettings = this.unitSettings;
                double altitude;
                // Unit system 1 multiplies the stored altitude by 0.3048 before rounding, so 35000
                // gives 10668.0; otherwise the altitude is used unchanged. The int cast then drops
                // any fraction. The unit text comes from altitudeUnits index 1 for system 1 and
                // index 0 otherwise.
                if (unitSettings.getUnitSystem() == 1) {
                    altitude = ParcelReader.roundToDigits(2, selectedPlane.altitude * 0.3048);
                } else {
                    altitude = ParcelReader.roundToDigits(3, selectedPlane.altitude);
                }
                final int altitudeValue = (int) altitude;
                final String[] altitudeUnits = AppPreferences.altitudeUnits;
                this.setTextById(R.id.altitude, altitudeValue + (unitSettings.getUnitSystem() == 1 ? altitudeUnits[1] : altitudeUnits[0]));
                // The altitude text is hidden for zero or negative altitude, while its row still
                // follows detailsExpanded.
                activity.setViewVisible(R.id.altitude, selectedPlane.altitude > 0);
                this.setTextById(R.id.speed, unitSettings.formatSpeed(selectedPlane));
                this.setTextById(R.id.track, selectedPlane.heading + "\u00b0");
                activity.setViewVisible(R.id.row_speed, detailsExpanded2);
                String manufacturer = selectedPlane.aircraftType;
                // The type code is replaced by "manufacturer model" when the aircraft database
                // knows it, and kept otherwise. An unset aircraftDb fails through
                // throwUninitialized.
                if (manufacturer != null) {
                    final AirportDbHelper aircraftDb = activity.aircraftDb;
                    if (aircraftDb == null) {
                        ParcelReader.throwUninitialized("aircraftDb");
                        throw null;
                    }
                    final AircraftRecord aircraft = aircraftDb.findAircraft(manufacturer);
                    if (aircraft != null) {
                        manufacturer = aircraft.manufacturer + " " + aircraft.model;
                    }
                }
                this.setTextById(R.id.aircraft_type, manufacturer);
                activity.setViewVisible(R.id.row_aircraft, detailsExpanded2);
                this.setTextById(R.id.plane_airline, selectedPlane.aircraftRegistration);
                this.setTextById(R.id.callsign, selectedPlane.callsign);
                final String airline = selectedPlane.aircraftRegistration;
                // The registration's leading prefix picks the country flag. With a null
                // registration, the plane flag is not changed at all.
                if (airline != null) {
                    final CountryResolver countryResolver = this.countryResolver;
                    String prefix;
                    prefixLookup: {
                        if (!StringUtils.isBlank(airline)) {
                            // "NZ" is checked first because "N" is among the single-letter
                            // prefixes and would otherwise take it.
                            if (airline.length() >= 2) {
                                final String twoLetters = airline.substring(0, 2);
                                prefix = "NZ";
                                if (twoLetters.equals("NZ")) {
                                    break prefixLookup;
                                }
                            }
                            // Single letters B, C, D, F, G, I, M and N are kept as the prefix, so
                            // "D-ABCD" gives "D". Other registrations take two characters, so
                            // "VH-ABC" gives "VH", unless those start with "-", which keeps the
                            // one-character prefix. A one-character registration outside the list
                            // gives null.
                            prefix = airline.substring(0, 1);
                            if (!kotlin.collections.ArraysKt.contains(new String[] { "B", "C", "D", "F", "G", "I", "M", "N" }, prefix)) {
                                if (airline.length() > 1) {
                                    final String twoLetters = airline.substring(0, 2);
                                    if (!StringUtils.startsWith(twoLetters, "-", false)) {
                                        prefix = twoLetters;
                                    }
                                } else {
                                    prefix = null;
                                }
                            }
                        } else {
                            prefix = null;
                        }
                    }
                    String country;
                    if (prefix == null) {
                        country = null;
                    } else {
                        // The prefix maps to a country, and that country keys the flag table.
                        country = (String) countryResolver.index.codeToCountry.get(prefix);
                    }
                    FlagEntry flagEntry;
                    if (country != null) {
                        flagEntry = (FlagEntry) this.flagsResource.entries.get(country);
                    } else {
                        flagEntry = null;
                    }
                    if (flagEntry != null) {
                        this.loadFlag(R.id.plane_flag, flagEntry);
                        activity.setViewVisible(R.id.plane_flag, true);
                    } else {
                        // Without a table entry, the flag falls back to the registration class,
                        // with "U0", "U1" and "U2" all shown as "US". A null class hides the flag.
                        String countryCode = CallbackAdapter.classifyRegistration(airline);
                        if (java.util.Arrays.asList(new String[] { "U0", "U1", "U2" }).contains(countryCode)) {
                            countryCode = "US";
                        }
                        if (countryCode != null) {
                            // The address is built the same way as in loadFlag, but here the view
                            // is also shown directly.
                            final String lowerCase2 = countryCode.toLowerCase(Locale.ROOT);
                            final String flagUrl = StringUtils.format("https://assets.example/flags/", lowerCase2, ".png");
                            final ImageView flagView = (ImageView) activity.findViewById(R.id.plane_flag);
                            if (flagView != null) {
                                Picasso.get().load(flagUrl).into(flagView, null);
                            }
                            activity.setViewVisible(R.id.plane_flag, true);
                        } else {
                            activity.setViewVisible(R.id.plane_flag, false);
                        }
                    }
                }
                final String departureCode3 = selectedPlane.departureCode;
                // Each airport flag is loaded only for a non-null code; with a null code that view
                // keeps its earlier image.
                if (departureCode3 != null) {
                    this.loadFlag(R.id.origin_flag, this.findFlagForCode(departureCode3));
                }
                final String arrivalCode2 = selectedPlane.arrivalCode;
                if (arrivalCode2 != null) {
                    this.loadFlag(R.id.destination_flag, this.findFlagForCode(arrivalCode2));
                }
                activity.setViewVisible(R.id.origin_flag, detailsExpanded2);
                final String arrivalCode3 = selectedPlane.arrivalCode;
                // Unlike the origin flag, the destination flag also needs a non-blank arrival
                // code.
                activity.setViewVisible(R.id.destination_flag, arrivalCode3 != null && !StringUtils.isBlank(arrivalCode3) && detailsExpanded2);
                // When both airports resolve to the same flag entry, as with two airports in one
                // country, both flags are hidden.
                if (ParcelReader.equalsNullable(this.findFlagForCode(selectedPlane.departureCode), this.findFlagForCode(selectedPlane.arrivalCode))) {
                    activity.setViewVisible(R.id.origin_flag, false);
                    activity.setViewVisible(R.id.destination_flag, false);
                }
            }
            final String string = activity.getResources().getString(R.string.planes);
            String title;
            // The title is the planes-in-air count, passed through ParcelReader.roundToDigits and
            // cast to int, followed by the localized planes word. It is empty while the count is
            // null.
            if (this.getManager().planesInAir != null) {
                final Integer planesInAir = this.getManager().planesInAir;
                title = String.valueOf(planesInAir != null ? Integer.valueOf((int) ParcelReader.roundToDigits(1, planesInAir.intValue())) : null) + " " + string;
            } else {
                title = "";
            }
            final MenuItem item = activity.getNavigationView().getMenu().findItem(R.id.nav_planes);
            // When the navigation menu has no such item, no title is set.
            if (item != null) {
                item.setTitle(title);
            }
        }
    }
}
