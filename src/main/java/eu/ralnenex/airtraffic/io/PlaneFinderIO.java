/*
 * Declares a deprecated single-endpoint Retrofit interface for plane positions with the same shape
 * as PFSearch.Service.position, protected so it is reachable from this package.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

@Deprecated
public final class PlaneFinderIO {

    protected interface Service {
        @GET("/api/api.php?r=planePositions")
        Call<ResponseBody> position(@Query("adshex") String adshex, @Query("flightno") String flightNo, @Query("callsign") String callsign, @Query("_") String cacheBuster);
    }

}
