package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RKraftFlickShipIO$Service;

/** The client of the ship photos service. */
public final class ShipSearchClient {
    public final MapsActivity activity;
    public final RKraftFlickShipIO$Service service;

    public ShipSearchClient(MapsActivity activity) {
        this.activity = activity;
        service = PreferencesInterceptor.create(activity.getPrefStore(), "https://photos.example", RKraftFlickShipIO$Service.class);
    }
}
