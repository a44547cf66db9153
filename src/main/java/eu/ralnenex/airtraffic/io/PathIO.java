/*
 * Requests a plane's flight path from planefinder.net and hands it to the main activity. The
 * constructor builds an OkHttp client whose interceptor adds a user agent and browser-style Accept
 * headers to every request, then creates a Retrofit service over that client. fetchPath enqueues a
 * planePositions query for the plane's id, flight number and callsign. A successful response is
 * parsed into a Path, stored on the FlightInfo and shown through the activity. Failures, empty
 * bodies, unsuccessful codes and parse errors end without changing the plane.
 */
package eu.ralnenex.airtraffic.io;

import com.google.gson.GsonBuilder;

import eu.ralnenex.airtraffic.MainActivity;
import eu.ralnenex.airtraffic.util.JSONUtil;
import eu.ralnenex.airtraffic.model.FlightInfo;
import eu.ralnenex.airtraffic.model.Path;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class PathIO {
    private final String baseUrl;
    private final OkHttpClient client;
    private final OkHttpClient.Builder clientBuilder;
    final MainActivity activity;
    final UserAgentProvider userAgentProvider;
    private final Interceptor headerInterceptor;
    private final HttpLoggingInterceptor loggingInterceptor;
    private final Retrofit retrofit;
    private final Service service;

    public interface Service {

        /**
         * Every path request goes through one PHP endpoint whose r parameter selects the
         * operation. cacheBuster is a long so it can carry a millisecond timestamp.
         */
        @GET("/api/api.php")
        Call<ResponseBody> path(
                @Query("r") String request,
                @Query("adshex") String adshex,
                @Query("flightno") String flightNo,
                @Query("callsign") String callsign,
                @Query("type") int type,
                @Query("_") long cacheBuster);
    }

    public PathIO(MainActivity app) {

        activity = app;

        userAgentProvider = new UserAgentProvider(activity);

        // userAgent() is called inside intercept, so each request gets the provider's current
        // value.
        headerInterceptor = new Interceptor() {

            public final Response intercept(Interceptor.Chain it) throws IOException {
                Request request = it.request().newBuilder()
                        .addHeader("User-Agent", userAgentProvider.userAgent())
                        .addHeader("Accept", "*/*")
                        .addHeader("Accept-Language", "en-US,en;q=0.5")
                        .build();
                return it.proceed(request);
            }
        };
        baseUrl = "https://planefinder.net";
        loggingInterceptor = new HttpLoggingInterceptor();
        clientBuilder = new OkHttpClient().newBuilder();

        // enabled logging
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        clientBuilder.addInterceptor(this.headerInterceptor);

        client = clientBuilder.build();

        // Gson that also serializes null fields
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                .client(client)
                .build();

        service = retrofit.create(Service.class);


    }


    /**
     * Requests the flight path of the plane; on success the path is set on the plane and passed to the activity.
     * @param plane the plane whose path is requested
     */
    final public void fetchPath(final FlightInfo plane) {

        // The plane's id is sent as the adshex parameter and also labels the failure messages.
        final String id = plane.id;

        // type is fixed at 0, and the cache buster is the current time in milliseconds, so two
        // fetches a moment apart still produce distinct URLs.
        final Call<ResponseBody> call = service.path(
                "planePositions",
                id,
                plane.flightNumber,
                plane.callsign,
                0,
                (new Date()).getTime()
        );
        new StringBuilder("getting path for call ").append(call.request());

        call.enqueue((Callback) (new Callback<ResponseBody>() {

            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                new StringBuilder("call ERROR for ").append(id);
            }

            public final void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                // The checks run in order: null response, null body, then status. Each one returns
                // without changing the plane.
                if (response == null) return;

                final int httpCode = response.code();

                final ResponseBody body = response.body();
                if (body == null) return;

                new StringBuilder("http request successful ? ").append(response.isSuccessful());

                if (!response.isSuccessful())
                    return;

                Path path;
                try {

                    // The body is parsed as one JSON object. Any error here or in the Path
                    // constructor is caught, and plane.path keeps its previous value.
                    JSONObject json = JSONUtil.read(body.byteStream());
                    path = new Path(json);
                    new StringBuilder("path : ").append(path);
                    // The path is set before showPath because the activity is handed only the
                    // plane, so the path must already be on it.
                    plane.path = path;
                    activity.showPath(plane);

                } catch (Exception e ) {
                    new StringBuilder("could not construct path for ").append(id);
                }
            }
        }));

    }


}
