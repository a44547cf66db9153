/*
 * Loads the planes inside a map rectangle from the primary endpoint and shows them on the map. If
 * that source does not work out, it falls back to the MobileODIO feed. A fallback happens on an
 * HTTP error status, on a transport failure, or on any exception while reading, parsing or showing
 * the result. Each source keeps one pending request in its own call field, and a new load cancels
 * the previous one. The same service also declares track and en-route queries.
 */
package eu.ralnenex.airtraffic.io;

import collections.Lists;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;

import java.util.List;

import data.MobileCallback;
import data.PlaneParser;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import util.Checks;
import util.JsonUtil;

import view.MapState;

public final class RkraftIO {
  public final Service service;
  public final PlaneParser planeParser;
  public final MobileODIO mobileIO;
  public final MapsActivity app;
  /**
   * Captured once at construction. searchByBounds asks the app for its map state again on every
   * call instead of reading this field.
   */
  public final MapState mapState;
  public final Checks routeStore;
  public Call<ResponseBody> call;

  // Falls back to the mobile feed for the given bounds when the map state allows it
  public final void searchByBounds(LatLngBounds bounds) {
    Checks.checkNotNullParameter(bounds, "bounds");
    // When fallback is disabled, a failed primary load leaves the map as it was.
    if (this.app.getMapState().isFallbackEnabled()) {
      MobileODIO mobileIO2 = this.mobileIO;
      bounds.toString();
      LatLng southwest = bounds.southwest;
      Checks.checkNotNullExpressionValue(southwest, "bounds.southwest");
      LatLng northeast = bounds.northeast;
      Checks.checkNotNullExpressionValue(northeast, "bounds.northeast");
      if (mobileIO2.call != null) {
        mobileIO2.getCall().cancel();
      }
      MobileODIO.Service service = mobileIO2.service;
      // Coordinate order here differs from the primary feed. Example: northeast (51.6, 0.3) and
      // southwest (51.3, -0.5) give "51.6,51.3,0.3,-0.5". The values use Java's default double
      // formatting.
      String bb = northeast.latitude + "," + southwest.latitude + "," + northeast.longitude + "," + southwest.longitude;
      Call<ResponseBody> call = service.search("IATA", 1, bb);
      Checks.checkNotNullParameter(call, "<set-?>");
      mobileIO2.call = call;
      String url = String.valueOf(mobileIO2.getCall().request().url());
      Call call2 = mobileIO2.getCall();
      Callback callback = (Callback) new MobileCallback(mobileIO2, url);
      call2.enqueue(callback);
    }
  }
  public final void loadPlanesInBounds(final LatLngBounds bounds, final Integer limit) {
    // Retrofit reports a cancelled enqueued call to onFailure. A superseded load therefore also
    // triggers searchByBounds with its own older bounds.
    if (this.call != null) {
      getCall().cancel();
    }

    Service service = this.service;
    LatLng southwest = bounds.southwest;
    Checks.checkNotNullExpressionValue(southwest, "southwest");
    LatLng northeast = bounds.northeast;
    Checks.checkNotNullExpressionValue(northeast, "northeast");
    // Order is southwest lat, southwest lng, northeast lat, northeast lng. A null limit makes
    // Retrofit leave the limit parameter out.
    Call<ResponseBody> call = service.search(Checks.formatCoordinate(southwest.latitude, -3) + "," + Checks.formatCoordinate(southwest.longitude, -3) + "," + Checks.formatCoordinate(northeast.latitude, -3) + "," +Checks.formatCoordinate(northeast.longitude, -3),limit, false);
    Checks.checkNotNullParameter(call, "<set-?>");
    this.call = call;
    String url = String.valueOf(getCall().request().url());
    Call call2 = getCall();
    Callback callback = (Callback) new Callback() {
      public void onResponse(Call c, Response response) {
        Checks.checkNotNullParameter(c, "c");
        Checks.checkNotNullParameter(response, "response");
        response.isSuccessful();
        // A non-2xx status skips parsing and goes straight to the fallback feed.
        if (!response.isSuccessful()) {
          RkraftIO.this.searchByBounds(bounds);
        } else {
          ResponseBody body = (ResponseBody) response.body();
           // A successful response with an empty body neither shows planes nor falls back.
           if (body != null) {
            try {
              JSONArray list = JsonUtil.readArray(body.byteStream());
              PlaneParser planeParser = RkraftIO.this.planeParser;
              List planes;
              try {
                planes = planeParser.parse(list);
              } catch (Exception parseError) {
                // Handed to the catch below, which falls back to the mobile feed.
                throw parseError;
              }
              planes.size();

              // This call sits inside the try, so an exception thrown while displaying the planes
              // also leads to the fallback.
              app.showPlanes(planes, false);
            } catch (Exception e) {
              RkraftIO.this.searchByBounds(bounds);
            }
          }
        }
      }
      // Covers network errors and cancellation, both of which send the same bounds to the
      // fallback.
      public void onFailure(Call c, Throwable t) {
        Checks.checkNotNullParameter(c, "c");
        Checks.checkNotNullParameter(t, "t");
        RkraftIO.this.searchByBounds(bounds);
      }
    };
    call2.enqueue(callback);
  }

  public RkraftIO(MapsActivity app) {
    Checks.checkNotNullParameter(app, "app");
    this.app = app;
    this.mapState = this.app.getMapState();
    this.planeParser = new PlaneParser();
    String url = "https://tracker.example";
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    OkHttpClient.Builder client = new OkHttpClient().newBuilder();
    interceptor.level(HttpLoggingInterceptor.Level.BODY);

    OkHttpClient client2 = client.build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client2).build();
    this.service = (Service) retrofit.create(Service.class);
    // The fallback client is created along with the primary one, so searchByBounds can always send
    // a request through it.
    this.mobileIO = new MobileODIO(app);
    this.routeStore = new Checks();
  }
  public final Call<ResponseBody> getCall() {
    Call call = this.call;
    if (call == null) {
      Checks.throwUninitializedPropertyAccessException("call");
      throw null;
    }
    return call;
  }

  /**
   * All paths begin with a slash, so Retrofit resolves them against the root of the base host. The
   * two enRoute overloads differ only in their parameters.
   */
  public interface Service {
    @GET("/v0/track/{id}")
    Call<ResponseBody> track(@Path("id") String id);


    @GET("/v0/planes")
    Call<ResponseBody> search(
            @Query(value = "bounds", encoded = true) String bounds, @Query("limit") Integer limit, @Query("az") boolean az);

    @GET("/v0/flights/enroute")
    Call<ResponseBody> enRoute(
            @Query(value = "q", encoded = true) String q, @Query("az") boolean az);


    @GET("/v0/metric/enroute")
    Call<ResponseBody> enRoute();
  }
}
