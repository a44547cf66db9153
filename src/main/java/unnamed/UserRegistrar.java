package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.AuthRkraftIO;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** The client of the app server's device registration and clock. */
public final class UserRegistrar {
    public final MapsActivity host;
    public final AuthRkraftIO.Service service;

    public UserRegistrar(MapsActivity host) {
        this.host = host;
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new PreferencesInterceptor(host.getPrefStore()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://traffic-api.example")
                .client(client)
                .build();
        service = retrofit.create(AuthRkraftIO.Service.class);
    }
}
