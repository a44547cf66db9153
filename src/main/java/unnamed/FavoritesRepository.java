package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIO$Service;

import java.util.ArrayList;

/**
 * The saved favourites and the en-route flights the server last reported for them.
 */
public final class FavoritesRepository {
    public final FavoriteManager favorites;
    public final RkraftIO$Service api;
    public ArrayList enRoute = new ArrayList();

    public FavoritesRepository(MapsActivity activity) {
        this.favorites = activity.getFavoriteMgr();
        this.api = PreferencesInterceptor.create(activity.getPrefStore(), "https://traffic-api.example", RkraftIO$Service.class);
    }
}
