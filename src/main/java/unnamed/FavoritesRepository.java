/*
 * Holds the saved favourites, a server service for asking about them and the list of en-route
 * flights. The service and favourite manager come from the activity when the repository is built.
 * enRoute starts empty and is public and mutable, so any holder can change or replace it.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIOService;

import java.util.ArrayList;

/**
 * The saved favourites and the en-route flights the server last reported for them.
 */
public final class FavoritesRepository {
    public final FavoriteManager favorites;
    public final RkraftIOService api;
    public ArrayList enRoute = new ArrayList();

    public FavoritesRepository(MapsActivity activity) {
        this.favorites = activity.getFavoriteMgr();
        // The service gets its own client from PreferencesInterceptor.create on the activity's
        // preference store, separate from the one FlightClient builds.
        this.api = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", RkraftIOService.class);
    }
}
