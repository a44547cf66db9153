package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.MapsActivity;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

import tracker.core.data.model.Plane;
import tracker.core.data.net.TrackCallback;
import tracker.core.data.net.TrackHelper;

/**
 * Get track information for a plane.
 */
public final class TrackIO {

    public interface Service {
        /**
         * Request the track for a given airplane.
         * @param id plane id
         * @return retrofit response
         */
        @GET ("/v0/track/{id}")
        @NotNull
        Call<ResponseBody> track(@Path ("id") @NotNull String id);
    }

    // android
    public final MapsActivity activity;

    // network
    public final TrackHelper helper;

    // retrofit
    //// only for logging
    public final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    public final OkHttpClient client;
    public final Retrofit retrofit;

    //// [ LOCAL API ]
    public final Service service;

    public TrackIO(@NotNull MapsActivity activity) {

        super();
        this.activity = activity;
        helper = new TrackHelper();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // build a customized retrofit which doesn't write json
        client = clientBuilder.build();
        // No converter factory is registered; the service returns the raw ResponseBody.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://tracks.example")
                .client(client)
                .build();

        // get our api
        this.service = retrofit.create(Service.class);
    }

    /**
     * Request the track through a rest api.
     * @param pinkfoot plane to track
     */
    public final void trackPlane(@NotNull final Plane pinkfoot) {
        // The id is read once here, so a later change to pinkfoot.id does not affect this request.
        final String id = pinkfoot.id;
        // Retrofit percent-encodes the id as a single path segment, so a '/' inside it does not
        // add segments.
        Call<ResponseBody> call = service.track(id);
        String callLog = "getting path, call " + call.request();
        // The plane, its id and this call are all handed to TrackCallback, which receives the
        // result of enqueue.
        call.enqueue(new TrackCallback(this, pinkfoot, id, call));
    }

}
