/*
 * Builds the ship photos service once, in the constructor, through PreferencesInterceptor with the
 * activity's preference store, and keeps it next to the activity.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RKraftFlickShipIOService;

/** The client of the ship photos service. */
public final class ShipSearchClient {
    public final MapsActivity activity;
    public final RKraftFlickShipIOService service;

    public ShipSearchClient(MapsActivity activity) {
        this.activity = activity;
        service = PreferencesInterceptor.create(activity.getPrefStore(), "https://photos.example", RKraftFlickShipIOService.class);
    }
}
