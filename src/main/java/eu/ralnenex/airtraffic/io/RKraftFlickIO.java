/*
 * Builds a Retrofit service that fetches photos for one plane, which is identified by a path
 * segment. Retrofit URL-encodes that segment, because the path is not marked encoded.
 */
package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.MapsActivity;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

import util.Checks;

public final class RKraftFlickIO {
  public final Service service;
  public final MapsActivity app;
  public RKraftFlickIO(MapsActivity app) {
    Checks.checkNotNullParameter(app, "app");
    this.app = app;
    String url = "https://tracker.example";
    OkHttpClient client = new OkHttpClient().newBuilder().build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client).build();
    this.service = (Service) retrofit.create(Service.class);
  }

  public interface Service {
    @GET("/v0/photos/{plane}")
    Call<ResponseBody> search(@Path("plane") String plane);

  }
}
