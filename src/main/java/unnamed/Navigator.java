package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.ShipIO$Service;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** The client of the ships list, which the ship loop asks. */
public final class Navigator {
    public final MapsActivity activity;
    public final ShipIO$Service service;

    public Navigator(MapsActivity activity) {
        this.activity = activity;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(activity.getPrefStore()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://traffic-api.example")
                .client(client)
                .build();
        service = retrofit.create(ShipIO$Service.class);
    }
}
