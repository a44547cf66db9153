/*
 * Declares the Retrofit calls for device registration and server time. Each call returns the raw
 * response body, and the caller parses it.
 */
package eu.ralnenex.airtraffic.io;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public final class AuthRkraftIO {
    /**
     * Paths start with a slash, so Retrofit resolves them against the root of the base URL.
     */
    public interface Service {
        @GET("/v0/auth/register")
        Call<ResponseBody> register();

        @GET("/v0/auth/time")
        Call<ResponseBody> time();
    }
}
