/*
 * Builds the HTTP service for the photo API once per activity. An OkHttp client gets an
 * interceptor fed by the activity's preference store, and Retrofit turns the service interface
 * into a working implementation.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RKraftFlickIOService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClient {

    public final MapsActivity activity;
    public final RKraftFlickIOService service;


    public ApiClient(MapsActivity paramMainmenu) {
        activity = paramMainmenu;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // getPrefStore() is called here, so the activity must already be able to supply its
        // preference store when this client is constructed.
        builder.addInterceptor(new PreferencesInterceptor(activity.getPrefStore()));
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl("https://photos.example").
                client(client).
                callbackExecutor(LocationExecutors.MAIN_EXECUTOR).
                build();
        service = retrofit.create(RKraftFlickIOService.class);
    }

}
