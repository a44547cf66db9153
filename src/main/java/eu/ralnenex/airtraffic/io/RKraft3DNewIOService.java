/*
 * Declares the Retrofit call that reports a plane's position. Its numeric query parameters match
 * AircraftSnapshot's fields in order, and the raw body is returned.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RKraft3DNewIOService {
    /**
     * Retrofit omits a null id or registration from the query string; the numeric fields are
     * always sent.
     */
    @GET("/v0/fix")
    Call<ResponseBody> fix(@Query("id") String id, @Query("registration") String register, @Query("timestamp") int time, @Query("latitude") double lat, @Query("longitude") double lng, @Query("heading") int head, @Query("altitude") int alt, @Query("speed") int spd);
}
