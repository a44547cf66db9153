/*
 * Builds the ships list service once, in the constructor, through PreferencesInterceptor with the
 * activity's preference store. ShipRefreshTask reuses it on every run.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.ShipIOService;

/** The client of the ships list, which the ship loop asks. */
public final class ShipListClient {
    public final MapsActivity activity;
    public final ShipIOService service;

    public ShipListClient(MapsActivity activity) {
        this.activity = activity;
        service = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", ShipIOService.class);
    }
}
