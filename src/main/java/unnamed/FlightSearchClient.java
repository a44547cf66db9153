package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIO$Service;

/**
 * The flight-search client of the search panel: flights by query and suggestions.
 */
public final class FlightSearchClient {
    public final MapsActivity activity;
    public final RkraftIO$Service api;
    public final FontHelper cache;

    public FlightSearchClient(MapsActivity activity) {
        this.activity = activity;
        this.api = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", RkraftIO$Service.class);
        this.cache = new FontHelper(24);
    }
}
