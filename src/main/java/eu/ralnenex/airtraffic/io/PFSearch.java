/*
 * Groups planefinder.net endpoints into one Retrofit interface and holds two services created from
 * it, one by a plane client builder and one by a flight client builder, both against the same base
 * URL. The public constructor also stores the Session that position callbacks use to publish
 * updated planes.
 */
package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.MainActivity;
import eu.ralnenex.airtraffic.Session;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class PFSearch {

    private MainActivity activity;
    public final PFSearch.Service flightService;
    private final PFSearch.Service planeService;
    Session session;

    /**
     * Private, so every instance is made through the public constructor, which also sets session.
     */
    private PFSearch(MainActivity activity) {

        this.activity = activity;
        PlaneClientBuilder planeClientBuilder = new PlaneClientBuilder(activity);
        this.planeService = planeClientBuilder.create("https://planefinder.net", PFSearch.Service.class);
        FlightClientBuilder flightClientBuilder = new FlightClientBuilder(activity);
        this.flightService = flightClientBuilder.create("https://planefinder.net", PFSearch.Service.class);

    }

    public PFSearch(MainActivity app, Session session) {
        this(app);
        this.session = session;
    }


    public interface Service {

        @GET("/data/flight/{flight}")
        Call<ResponseBody> search(@Path("flight") String flight);

        @GET("/data/aircraft/{aircraft}")
        Call<ResponseBody> aircraft(@Path("aircraft") String aircraft);

        /**
         * The underscore parameter takes a value from the caller; changing it makes each position
         * URL distinct.
         */
        @GET("/api/api.php?r=planePositions")
        Call<ResponseBody> position(@Query("adshex") String adshex, @Query("flightno") String flightNo, @Query("callsign") String callsign, @Query("_") String cacheBuster);
    }

}
