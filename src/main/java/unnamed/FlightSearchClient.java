package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIO$Service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The flight-search client of the search panel: flights by query and suggestions.
 */
public final class FlightSearchClient {
    public final MapsActivity activity;
    public final RkraftIO$Service api;
    public final FontHelper cache;

    public FlightSearchClient(MapsActivity activity) {
        this.activity = activity;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(activity.getPrefStore()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://traffic-api.example")
                .client(client)
                .build();
        this.api = retrofit.create(RkraftIO$Service.class);
        this.cache = new FontHelper(24);
    }
}
