/*
 * Holds the activity, a service created by PreferencesInterceptor.create on the activity's
 * preference store, and a FontHelper built with 24 as cache. Each instance makes its own service
 * rather than sharing one.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIOService;

/**
 * The flight-search client of the search panel: flights by query and suggestions.
 */
public final class FlightSearchClient {
    public final MapsActivity activity;
    public final RkraftIOService api;
    public final FontHelper cache;

    public FlightSearchClient(MapsActivity activity) {
        this.activity = activity;
        this.api = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", RkraftIOService.class);
        this.cache = new FontHelper(24);
    }
}
