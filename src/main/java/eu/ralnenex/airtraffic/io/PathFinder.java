/*
 * Declares a single Retrofit GET endpoint that returns the raw flight-path body for a plane's
 * adshex value.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class PathFinder {

    public interface Service {

        @GET("/APPAPIDROID/v7/planeFlightPath.php")
        Call<ResponseBody> path(@Query("adshex") String adshex);

    }
}
