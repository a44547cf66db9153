/*
 * Loads the flights inside a map viewport from the traffic server. The constructor builds one
 * OkHttp client whose requests all pass a PreferencesInterceptor, wraps it in a Retrofit instance
 * whose callbacks run on the main thread, and keeps the service made from it. fetchBounds cancels
 * any request still running, encodes the viewport corners as one comma-separated string and stores
 * the new call as activeCall. It then enqueues that call with a BoundsCallback that receives this
 * client, the bounds and the request URL.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RkraftIOService;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class FlightClient {
    public final RkraftIOService service;
    public final FontHelper buffer;
    public Call activeCall;
    public Call pendingCall;
    public final MapsActivity activity;
    public final AppPreferences dataStore;

    public FlightClient(MapsActivity mapsActivity) {
        activity = mapsActivity;
        dataStore = mapsActivity.getPrefStore();

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Every request from this client passes through a PreferencesInterceptor built on the
        // activity's preference store.
        builder.addInterceptor(new PreferencesInterceptor(mapsActivity.getPrefStore()));
        logger.level(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient build = builder.build();
        // Setting LocationExecutors.MAIN_EXECUTOR as callback executor makes Retrofit hand
        // BoundsCallback its results on the main thread.
        Retrofit build2 = new Retrofit.Builder()
                .baseUrl("https://traffic-api.example")
                .client(build)
                .callbackExecutor(LocationExecutors.MAIN_EXECUTOR)
                .build();
        // The service is created once per loader and reused for every fetch.
        this.service = build2.create(RkraftIOService.class);
        this.buffer = new FontHelper(24);
    }

    /**
     * num and str are passed through unchanged to the service's list call, so their meaning is the
     * service's.
     */
    public final void fetchBounds(LatLngBounds latLngBounds, Integer num, String str) {
        Call call = this.activeCall;
        // Cancelling the previous request first keeps at most one request of this loader in
        // flight.
        if (call != null) {
            call.cancel();
        }
        LatLngBounds latLngBounds2 = GeoUtils.BOUNDS;

        // Bounding box as "lat,lng,lat,lng" of the two corners
        String s = ParcelReader.roundToDigits(-3, latLngBounds.southwest.latitude)
                + "," +
                ParcelReader.roundToDigits(-3, latLngBounds.southwest.longitude)
                + "," +
                ParcelReader.roundToDigits(-3, latLngBounds.northeast.latitude)
                + "," +
                ParcelReader.roundToDigits(-3, latLngBounds.northeast.longitude);

        RkraftIOService rkraftTrafficInfoService = this.service;
        // Each coordinate of the box string first goes through ParcelReader.roundToDigits with -3,
        // southwest corner before northeast. The string then goes to list with num, false as third
        // argument, and str.
        Call<ResponseBody> list = rkraftTrafficInfoService.list(s, num, false, str);

        // Storing the call before it is enqueued lets the next fetchBounds cancel it even while it
        // is still waiting in the queue.
        this.activeCall = list;

        // The final request URL is read before enqueueing and handed to the callback together with
        // the bounds.
        String s2 = list.request().url().toString();

        Call call2 = this.activeCall;
        call2.enqueue(new BoundsCallback(this, latLngBounds, s2));
    }
}
