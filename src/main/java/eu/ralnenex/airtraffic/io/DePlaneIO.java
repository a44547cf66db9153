/*
 * Sets up the HTTP client for a traffic feed whose base URL is decoded once at construction, and
 * keeps the plane store and viewer that its callbacks use. It never sends a request itself:
 * RKraft3DIO.searchAroundPlane cancels the previous request, builds the next one through service,
 * stores it in call and enqueues it. Only the request in call is meant to be live at a time.
 */
package eu.ralnenex.airtraffic.io;

import codec.StringDecoder;

import eu.ralnenex.airtraffic.MapsActivity;

import data.PlaneStore;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import util.Checks;

import view.PlaneViewer;

public final class DePlaneIO  {
  public final Service service;
  public final MapsActivity app;
  public final PlaneViewer viewer;
  public final PlaneStore planeStore;
  /**
   * Holds the most recent request and stays null until the first search assigns it. Callers read
   * this field directly and test it for null before calling getCall, which would otherwise throw.
   */
  public Call<okhttp3.ResponseBody> call;

  public DePlaneIO(MapsActivity app, PlaneViewer viewer) {
    Checks.checkNotNullParameter(app, "app");
    Checks.checkNotNullParameter(viewer, "viewer");
    this.app = app;
    this.viewer = viewer;
    planeStore = new PlaneStore();
    OkHttpClient.Builder client = new OkHttpClient().newBuilder();
    // Retrofit's baseUrl rejects a string that does not parse as an HTTP or HTTPS URL, so a bad
    // decode fails here in the constructor.
    String url = StringDecoder.decode( "ePZ2gPU8Tc1oGFZlTEVwf5DoTqHweEhshPRlHONcUnYyG41x");
    OkHttpClient client2 = client.build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client2).build();
    this.service = (Service) retrofit.create(Service.class);
  }

  public final Call<okhttp3.ResponseBody> getCall() {
    Call call2 = this.call;
    // If the helper returns normally, the trailing throw null still ends the method with a
    // NullPointerException, so null is never returned.
    if (call2 == null) {
      Checks.throwUninitializedPropertyAccessException("call");
      throw null;
    }
    return call2;
  }

  /**
   * Every request carries the same fixed header set. All filters are passed as int flags except
   * bounds, which is marked encoded so that the commas between its coordinates reach the server
   * unescaped.
   */
  public interface Service {
    @GET("/zones/fcgi/feed.js")
    @Headers(
      value = { "User-Agent: Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0", "Accept: */*", "Accept-Language: en-US,en;q=0.5", "Referer: https://www.flightradar24.com/", "Origin: https://www.flightradar24.com"}

    )
    Call<okhttp3.ResponseBody> search(
            @Query(value = "faa") int faa,
            @Query(value = "bounds", encoded = true) String bounds,

            @Query(value = "satellite") int satellite,
            @Query(value = "mlat") int mlat,
            @Query(value = "flarm") int flarm,
            @Query(value = "adsb") int adsb,
            @Query(value = "gnd") int gnd,
            @Query(value = "air") int air,
            @Query(value = "vehicles") int vehicles,
            @Query(value = "estimated") int estimated,
            @Query(value = "maxage") int maxage,
            @Query(value = "gliders") int gliders,
            @Query(value = "stats") int stats);

  }
}
