/*
 * Declares the Retrofit calls for planes within bounds, flight searches, single flights, tracks
 * and an en-route metric. Every call returns the raw body for the caller to parse.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RkraftIOService {
    /**
     * bounds is sent with encoded = true, so Retrofit passes it as given and the caller must
     * encode reserved characters. A null limit or filter is left out of the query, while az is
     * always sent.
     */
    @GET("/v0/planes")
    Call<ResponseBody> list(
            @Query(value = "bounds", encoded = true) String bounds, @Query("limit") Integer limit, @Query("az") boolean az, @Query("filter") String filter);

    /**
     * Here q is also encoded = true, unlike ever's q below, which Retrofit percent-encodes.
     */
    @GET("/v0/flights/enroute")
    Call<ResponseBody> enRoute(
            @Query(value = "q", encoded = true) String q, @Query("az") boolean az);

    @GET("/v0/metric/enroute")
    Call<ResponseBody> enRoute();

    @GET("/v0/flight/{flight}")
    Call<ResponseBody> flight(@Path("flight") String flight);

    @GET("/v0/track/{id}")
    Call<ResponseBody> track(@Path("id") String id);

    @GET("/v0/flights/ever")
    Call<ResponseBody> ever(@Query("q") String q, @Query("az") boolean az);
}
