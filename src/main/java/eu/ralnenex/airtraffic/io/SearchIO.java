/*
 * Prepares a Retrofit service for a free-text plane query on the /v0/planes endpoint, which the
 * primary map loader queries by bounds, and creates a PlaneParser to turn its results into planes.
 * No request is issued here: service and planeParser are public for callers to use.
 */
package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.MapsActivity;

import data.PlaneParser;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import util.Checks;

public final class SearchIO {
  public final Service service;
  public final PlaneParser planeParser;
  public final MapsActivity app;
  public SearchIO(MapsActivity app) {
    Checks.checkNotNullParameter(app, "app");
    this.app = app;
    String baseUrl = "https://tracker.example";
    OkHttpClient client = new OkHttpClient().newBuilder().build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).build();
    this.service = (Service) retrofit.create(Service.class);
    this.planeParser = new PlaneParser();
  }

  public interface Service {
    @GET("/v0/planes")
    Call<ResponseBody> search(@Query("q") String q, @Query("az") boolean az);
  }
}
