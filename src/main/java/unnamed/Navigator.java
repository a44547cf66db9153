package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.ShipIO$Service;

/** The client of the ships list, which the ship loop asks. */
public final class Navigator {
    public final MapsActivity activity;
    public final ShipIO$Service service;

    public Navigator(MapsActivity activity) {
        this.activity = activity;
        service = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", ShipIO$Service.class);
    }
}
