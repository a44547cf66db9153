/*
 * Fetches flight status from the flightstats.com web API through Retrofit and passes flights that
 * are in the air to the main activity. The constructor builds one OkHttp client whose interceptor
 * adds a user agent, a JSON content type and a Host header to each request, then creates the
 * Retrofit service over that client. fetchFlight splits a flight number into airline and number,
 * works out the target date from a day offset, enqueues the request and records the call under
 * that offset. An unsuccessful response can trigger one delayed retry, and a successful body is
 * parsed into an FSFlight.
 */
package eu.ralnenex.airtraffic.io;

import android.os.Handler;

import eu.ralnenex.airtraffic.MainActivity;
import eu.ralnenex.airtraffic.util.RandomUtil;
import eu.ralnenex.airtraffic.util.StreamUtil;
import eu.ralnenex.airtraffic.model.FSFlight;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Random;

import kotlin.ranges.IntRange;
import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class FlightStatsIO {
    private final String baseUrl;
    private final OkHttpClient client;
    private final OkHttpClient.Builder clientBuilder;
    final MainActivity activity;
    final UserAgentProvider userAgentProvider;
    private final Interceptor headerInterceptor;
    /**
     * Holds one call per day offset, so callers can reach requests still under way.
     */
    public final HashMap<Integer, Call<ResponseBody>> calls;
    private final HttpLoggingInterceptor loggingInterceptor;
    private final Retrofit retrofit;
    private final Service service;

    public interface Service {

        @GET("/v2/api/flight/{airline}/{number}/{year}/{month}/{day}")
        Call<ResponseBody> flight(@Path("airline") String airline,
                                  @Path("number") String number,
                                  @Path("year") int year,
                                  @Path("month") int month,
                                  @Path("day") int day,
                                  @Query("rqid") String requestID);

    }

    /**
     * Builds a 10-character id from digits and lowercase letters, one character per loop pass.
     * Each value r drawn for the range 0..35 maps to a char. Below 10 it is offset from '0' (48),
     * so r = 3 gives '3'. Otherwise 10 is subtracted and the result is offset from 'a' (97), so r
     * = 10 gives 'a' and r = 35 gives 'z'.
     */
    private static String generateRequestId() {
        Random random = new Random();

        int LEN = 10;

        StringBuilder buffer = new StringBuilder(LEN);

        for (int i = 0; i < LEN; i++) {

            // digits 0-9 followed by lowercase letters a-z
            int r = RandomUtil.random(new IntRange(0, 35));
            char c;

            if (r < 10) {
                c = (char) (r + 48);
            }
            else {
                c = (char) (r + 97 - 10);
            }

            buffer.append(c);
        }

        return buffer.toString();
    }

    public FlightStatsIO(MainActivity app) {

        activity = app;

        userAgentProvider = new UserAgentProvider(activity);


        // The interceptor runs on every request, so userAgent() is asked for anew each time rather
        // than once at construction.
        headerInterceptor = (Interceptor) new Interceptor() {
            public final Response intercept(Interceptor.Chain it) throws IOException {
                Request request = it.request().newBuilder()
                    .addHeader("User-Agent", userAgentProvider.userAgent())
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("Host", "www.flightstats.com")
                    .build();
                return it.proceed(request);

            }
        };
        baseUrl = "https://www.flightstats.com";
        loggingInterceptor = new HttpLoggingInterceptor();
        clientBuilder = new OkHttpClient().newBuilder();

        // enabled logging
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        clientBuilder.addInterceptor(this.headerInterceptor);

        client = clientBuilder.build();

        // Service paths resolve against baseUrl; responses stay as raw ResponseBody and are parsed
        // by hand in the callback.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        service = retrofit.create(Service.class);
        calls = new HashMap<>();


    }


    /**
     * Requests the flight asynchronously; a flight that is in the air is passed to the activity.
     * @param flightNumber airline code followed by the number
     * @param dayOffset days from today
     * @param retry whether to try once more after an unsuccessful response
     */
    public final void fetchFlight(final String flightNumber, final int dayOffset, final boolean retry) {

        // Input of three characters or fewer is rejected, so "LH4" returns at once. The first two
        // characters are always taken as the airline, so "LH400" becomes airline "LH" and number
        // "400".
        if (flightNumber.length() <= 3) return;

        final String airline = flightNumber.substring(0, 2);
        final String number = flightNumber.substring(2);

        // Starts from the current local date; add with DAY_OF_YEAR rolls over month and year, so
        // an offset of -1 on 1 January gives 31 December of the year before.
        final GregorianCalendar calendar = new GregorianCalendar();

        /**
         * Shift by the requested number of days
         */
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);

        final String rand = generateRequestId();

        // Calendar.MONTH is zero-based, hence the + 1: March is 2 and is sent as 3. The rqid
        // parameter gets a newly generated id.
        final Call<ResponseBody> call = service.flight(
                airline,
                number,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                generateRequestId()
        );


        new StringBuilder(" will call : ").append(call.request());

        // Retrofit runs the request off the calling thread and delivers this callback later; on
        // Android that is the main thread.
        call.enqueue((Callback) (new Callback<ResponseBody>() {
            // Network failures and cancellations end here with no retry and nothing passed to the
            // activity.
            public final void onFailure(Call<ResponseBody> failedCall, Throwable t) {
                if (call.isCanceled()) {
                    new StringBuilder("call was cancelled ").append(call);
                }

                new StringBuilder("no success request ").append(call);
            }

            public final void onResponse(Call<ResponseBody> responseCall, retrofit2.Response<ResponseBody> response) {

                if (response == null) return;

                new StringBuilder("http code : ").append(response.code()).append(", successful ? ").append(response.isSuccessful());

                if (!response.isSuccessful()) {
                    new StringBuilder("Not successful, retry again ? ").append(retry);
                    // The retry calls fetchFlight with retry set to false, so a request is
                    // repeated at most once. The 2000 ms delay is posted on a Handler bound to the
                    // current thread's Looper.
                    if (retry) {
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                fetchFlight(flightNumber, dayOffset, false);
                            }
                        };

                        final Handler handler = new Handler();
                        handler.postDelayed(runnable, 2000);
                    }
                }
                else {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    } else {
                        try {

                            // The whole body is read as UTF-8 text and parsed as a JSON array. A
                            // parse error or an FSFlight that cannot be built is swallowed, so
                            // nothing is shown.
                            FSFlight flight = new FSFlight(flightNumber, new JSONArray(StreamUtil.readText(body.byteStream(), Charsets.UTF_8)));
                            new StringBuilder("#\u00a0legs ").append(flight.getSize()).append(". Is flying ? : ").append(flight.isFlying());

                            // Only flights reported as flying reach the activity; every other
                            // result is dropped.
                            if(flight.isFlying()) {
                                activity.showFlight(flight);
                            }

                        } catch (Exception ignored) {
                        }

                    }
                }
            }
        }));

        // Keyed by dayOffset, so fetches for today and tomorrow keep separate entries. A repeat
        // for the same offset, including a retry, overwrites the earlier call.
        calls.put(dayOffset, call);

    }


}
