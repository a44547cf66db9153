/*
 * Declares one Retrofit call that fetches ship photos keyed by a path segment and returns the body
 * unparsed.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RKraftFlickShipIOService {
    /**
     * Retrofit percent-encodes the ship value into the path and rejects null.
     */
    @GET("/v0/ship_photos/{ship}")
    Call<ResponseBody> search(@Path("ship") String ship);
}
