/*
 * Wraps a second plane feed whose base URL is decoded at construction. RkraftIO.searchByBounds
 * uses it as the fallback path: it cancels any pending call, stores the new request in call and
 * enqueues it with a MobileCallback.
 */
package eu.ralnenex.airtraffic.io;

import codec.StringDecoder;

import eu.ralnenex.airtraffic.MapsActivity;

import data.PlaneCache;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import util.Checks;

public final class MobileODIO  {
  public final Service service;
  public final MapsActivity app;
  public final PlaneCache planeStore;
  /**
   * Stays null until RkraftIO.searchByBounds issues the first fallback request. It is replaced on
   * each search, and the previous request is cancelled first.
   */
  public Call<okhttp3.ResponseBody> call;

  public MobileODIO(MapsActivity app) {
    Checks.checkNotNullParameter(app, "app");
    this.app = app;
    this.planeStore = new PlaneCache();
    String url = StringDecoder.decode("ePZ2gPU8Tc1ogq1tHONagK7aeE7vHrRzf5YyG41x");
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    OkHttpClient.Builder client = new OkHttpClient().newBuilder();
    interceptor.level(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient client2 = client.build();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client2).build();
    this.service = (Service) retrofit.create(Service.class);
  }

  public final Call<ResponseBody> getCall() {
    Call call = this.call;
    // The helper is expected to throw. If it returns instead, throw null still prevents a null
    // result.
    if (call == null) {
      Checks.throwUninitializedPropertyAccessException("call");
      throw null;
    }
    return call;
  }

  public interface Service {
    /**
     * bounds is sent unescaped, so the comma-separated coordinate order built by the caller goes
     * to the server exactly as written.
     */
    @GET("/APPAPIDROID/v7/planeUpdateFAA.php")
    Call<ResponseBody> search(
        @Query("routetype") String routetype, @Query("FAA") int FAA, @Query(encoded = true, value = "bounds") String bounds);
  }
}
