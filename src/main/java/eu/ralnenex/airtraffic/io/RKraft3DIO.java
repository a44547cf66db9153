/*
 * Looks up traffic in a box around one plane by sending a request through the DePlaneIO it owns,
 * not through its own service. Each search cancels the previous DePlaneIO request and replaces
 * DePlaneIO.call. The result is handed to a PlaneCallback together with the request URL. The class
 * also holds a Retrofit service for a 3D planes endpoint and its own call slot, but the search
 * shown uses neither.
 */
package eu.ralnenex.airtraffic.io;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;

import data.PlaneCallback;
import data.PlaneStore;

import geo.MapUtils;

import model.Plane;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import util.Checks;

import view.PlaneViewer;

public final class RKraft3DIO {
  public final Service service;
  public final MapsActivity app;
  public final DePlaneIO planeIO;
  public final PlaneViewer viewer;
  public final PlaneStore planeStore;
  public Call<okhttp3.ResponseBody> call;

  public static final void searchAroundPlane(RKraft3DIO dio, Plane plane, boolean narrow) {
    DePlaneIO planeIO = dio.planeIO;
    Checks.checkNotNullParameter(plane, "plane");
    // Only one lookup stays in flight, so a new search drops the response of the one before it.
    if (planeIO.call != null) {
      planeIO.getCall().cancel();
    }
    // Half-size of the search box around the plane, in degrees
    double span;
    if (narrow) {
      span = 0.04;
    } else {
      span = 0.4;
    }
    // Longitude degrees shrink with latitude; the cosine is capped so the box stays finite near the poles
    double lngScale = 1 / Double.max(Math.cos(Math.toRadians(plane.getPosition().latitude)), 0.1);
    LatLng northeast = MapUtils.offsetLongitude(MapUtils.offsetLatitude(plane.getPosition(), span), span * lngScale);
    LatLng position = plane.getPosition();
    double negativeSpan = -span;
    // Southwest mirrors northeast with negated offsets, so the plane sits at the centre of the
    // box.
    LatLng southwest = MapUtils.offsetLongitude(MapUtils.offsetLatitude(position, negativeSpan), negativeSpan * lngScale);
    LatLngBounds bounds = MapUtils.normalizeBounds(new LatLngBounds(southwest, northeast));
    // Every flag is set to 1. The one exception is maxage, which is 14400.
    Call<ResponseBody> call = planeIO.service.search(1, MapUtils.toBoundsQuery(bounds), 1, 1, 1, 1, 1, 1, 1, 1, 14400, 1, 1);
    Checks.checkNotNullParameter(call, "<set-?>");
    planeIO.call = call;
    // The URL is captured after call has been assigned, so getCall cannot throw here. The
    // PlaneCallback receives the exact request that was sent.
    String url = String.valueOf(planeIO.getCall().request().url());
    plane.toString();
    planeIO.getCall().enqueue(new PlaneCallback(planeIO, plane, url));
  }

  public RKraft3DIO(MapsActivity app, PlaneViewer viewer) {
    Checks.checkNotNullParameter(app, "app");
    Checks.checkNotNullParameter(viewer, "viewer");
    this.app = app;
    this.viewer = viewer;
    this.planeIO = new DePlaneIO(app, viewer);
    this.planeStore = new PlaneStore();
    OkHttpClient client = new OkHttpClient().newBuilder().build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://tracker.example").client(client).build();
    this.service = (Service) retrofit.create(Service.class);
  }

  /**
   * Same contract as DePlaneIO.getCall: this throws while call is still null.
   */
  public final Call<ResponseBody> getCall() {
    Call call = this.call;
    if (call == null) {
      Checks.throwUninitializedPropertyAccessException("call");
      throw null;
    }
    return call;
  }

  public interface Service {
    @GET("/v0/planes_3d")
    Call<ResponseBody> search(@Query("bounds") String bounds);

  }
}
