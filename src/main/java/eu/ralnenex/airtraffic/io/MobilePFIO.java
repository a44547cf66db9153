package eu.ralnenex.airtraffic.io;

import b.w.v;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;

import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tracker.core.data.model.Plane;
import tracker.core.data.net.FlightProvider;
import tracker.core.data.net.PlaneParser;

/**
 * Pinkfroot mobile.
 * <p>
 * Fetching a webrequest to the server and parsing the response obtained.
 */
public final class MobilePFIO implements FlightProvider {

    /**
     * bounds is declared with encoded = true, so its commas reach the server as they are rather
     * than as %2C.
     */
    public interface Service {

        /**
         * Request all planes.
         * @param routetype routetype
         * @param faa faa flag
         * @param bounds bounds of the area
         * @return simple call response
         */
        @GET ("/APPAPIDROID/v7/planeUpdateFAA.php")
        @NotNull
        Call<ResponseBody> search(@Query ("routetype") @NotNull String routetype,
                                  @Query ("FAA") int faa,
                                  @Query (encoded = true, value = "bounds") @NotNull String bounds);

    }


    // ANDROID
    public final MapsActivity activity;

    // PARSERS
    public final PlaneParser parser;

    // NETWORK

    //// [ RETROFIT CLIENT ]
    //// only for logging
    public final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    public final OkHttpClient client;
    public final Retrofit retrofit;

    //// [ LOCAL API ]
    public final Service service;

    /**
     * The last planes request.
     */
    public Call<ResponseBody> currentCall;


    public MobilePFIO(@NotNull MapsActivity activity) {
        this.activity = activity;
        parser = new PlaneParser();

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // build a customized retrofit which doesn't write json
        client = clientBuilder.build();
        // No converter factory is registered; Retrofit handles ResponseBody on its own, and the
        // JSON is parsed by hand in requestFlights.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://droidapp.pinkfroot.com")
                .client(client)
                .build();

        // get our api
        this.service = retrofit.create(Service.class);
    }

    /**
     * Request the airplanes. This will trigger an async retrofit callback which will notify the application core once a
     * network request is completed.
     * <p>
     * We try to request planes in bounds.
     * @param bounds get all the planes in bounds.
     */
    @Override
    public void requestFlights(@NotNull LatLngBounds bounds) {

        String boundsLog = "will call for bounds : " + bounds;

        final LatLng northeast = bounds.c;
        final LatLng southwest = bounds.b_4;

        // we can't have multiple planeRequests. Cancel the previous one.
        cancel();

        // Joined with commas and no spaces in this fixed order, then sent without further
        // encoding.
        String currentBounds = northeast.b_4 + "," + southwest.b_4 + "," + northeast.c + "," + southwest.c;

        // init retrofit internal system with a call
        currentCall = service.search("IATA", 1, currentBounds);

        final String url = String.valueOf(currentCall.request().url());

        String requestLog = "will request " + url;

        // send the request asynchronously; the callback is notified with the result
        currentCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response == null) return;
                String successLog = "http request ? successful : " + response.isSuccessful();

                // Non-2xx responses are dropped, and onPlanesReceived is not called for this
                // request.
                if (!response.isSuccessful()) return;

                ResponseBody body = response.body();
                if (body == null) return;

                // A failure while reading the stream, building the JSON or parsing planes drops
                // this batch; onPlanesReceived is not called.
                try {
                    // now convert stream to json
                    @NotNull InputStream stream = body.byteStream();
                    @NotNull JSONObject data = v.b(stream);

                    @NotNull List<Plane> planes = parser.parse(data);
                    // The mask 2 makes the second parameter take its declared default, so the
                    // false passed here is not used; the trailing null fills the last slot of the
                    // signature.
                    MapsActivity.onPlanesReceived$default(activity, planes, false, 2, null);

                } catch (Exception e) {
                    String errorLog = "cannot access or read json. call is " + url;
                }
            }

            // Retrofit reports a cancelled call as a failure, so a request superseded by cancel()
            // ends here and never delivers planes.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String errorLog = "call error " + url;
            }
        });
    }

    @Override
    public void cancel() {
        // Only the latest call is tracked. Cancelling a finished call has no effect, and
        // currentCall is null before the first request.
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

}
