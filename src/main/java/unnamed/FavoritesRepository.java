package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIO$Service;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The saved favourites and the en-route flights the server last reported for them.
 */
public final class FavoritesRepository {
    public final FavoriteManager favorites;
    public final RkraftIO$Service api;
    public ArrayList enRoute = new ArrayList();

    public FavoritesRepository(MapsActivity activity) {
        this.favorites = activity.getFavoriteMgr();
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(activity.getPrefStore()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://traffic-api.example")
                .client(client)
                .build();
        this.api = retrofit.create(RkraftIO$Service.class);
    }
}
