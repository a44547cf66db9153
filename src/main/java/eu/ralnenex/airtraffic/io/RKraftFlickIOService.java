/*
 * Declares two Retrofit lookups of a plane's pictures, each keyed by one path segment and each
 * returning the raw body.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RKraftFlickIOService {
    @GET("/v0/images/{plane}")
    Call<ResponseBody> images(@Path("plane") String plane);

    @GET("/v0/photos/{plane}")
    Call<ResponseBody> search(@Path("plane") String plane);
}
