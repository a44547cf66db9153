package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RKraftFlickShipIO$Service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** The client of the ship photos service. */
public final class ShipSearchClient {
    public final MapsActivity activity;
    public final RKraftFlickShipIO$Service service;

    public ShipSearchClient(MapsActivity activity) {
        this.activity = activity;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(activity.getPrefStore()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://photos.example")
                .client(client)
                .build();
        service = retrofit.create(RKraftFlickShipIO$Service.class);
    }
}
