/*
 * Declares the single Retrofit call that fetches every ship in one request.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ShipIOService {
    /**
     * Returns the raw body, which the caller parses.
     */
    @GET("/v0/ships/all")
    Call<ResponseBody> all();
}
