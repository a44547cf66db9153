package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.model.FlightStats;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import kotlin.ranges.IntRange;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tracker.core.data.model.Plane;
import tracker.core.data.net.AppPreferences;

/**
 * Launch a get request to flightstats to get flight infos.
 */
public final class FSTimeIO {

    // android
    public final MapsActivity activity;

    // other
    public final AppPreferences prefs;

    /// [ USER AGENT INTERCEPTOR ]
    public final Interceptor userAgentInterceptor = new Interceptor() {
        /**
         * Add the user agent stored in preferences, falling back to the default one.
         */
        @Override
        @NotNull
        public Response intercept(@NotNull Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // The stored agent takes precedence over the default and is read on every request, so
            // a change in preferences applies to the next request without rebuilding the client.
            String agent = prefs.preferences.getString("user_agent_key", prefs.userAgentDefault);
            // getString returns null only when null was stored under the key; falling back here
            // keeps the header value non-null, which OkHttp requires.
            if (agent == null) {
                agent = prefs.userAgentDefault;
            }
            // Writes the resolved agent back on each request, so the key holds a value after the
            // first call; apply() saves asynchronously and does not block the network thread.
            prefs.preferences.edit().putString("user_agent_key", agent).apply();
            return chain.proceed(builder.addHeader("User-Agent", agent).addHeader("Content-Type", "application/json; charset=utf-8").build());
        }
    };

    /// [ RETROFIT CLIENT ]
    // only for logging
    public final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    public final String baseUrl = "https://www.flightstats.com";
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
    public final OkHttpClient client;
    public final Retrofit retrofit;

    /// [ LOCAL API ]
    public final Service service;

    // [ INITIALIZAION ]

    public FSTimeIO(@NotNull MapsActivity app) {

        activity = app;
        prefs = new AppPreferences(activity);

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(userAgentInterceptor);

        // build a retrofit client which parses json responses
        client = clientBuilder.build();
        // The Gson converter turns the JSON array body into the List<FlightStats> returned by
        // Service.path.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()) // will use plain json
                .client(client)
                .build();

        // get our api
        service = retrofit.create(Service.class);
    }

    /**
     * Build a random id, which is to be used within get query.
     * @return a random id
     */
    @NotNull
    public final String randomId() {
        // build a random string of 10 alphanumerics
        int count = 10;
        StringBuilder id = new StringBuilder(count);

        // Each character is drawn independently, so ids may repeat characters.
        for (int i = 0; i < count; i++) {
            // get a char from 0 to 9 or a-z
            IntRange range = new IntRange(0, 'z' - 'a' + 9 + 1);
            // The range is 0..'z' - 'a' + 9 + 1 = 0..35, so the bound is 35 - 0 + 1 = 36 values:
            // ten digits plus 26 letters. For example, offset 7 gives '7' and offset 12 gives 'a'
            // + 2 = 'c'.
            int offset = new Random().nextInt(range.getEndInclusive() - range.getStart() + 1);
            int c = range.getStart() + offset;
            if (c < 10) c += '0'; // will give 0 to 9
            else c = c + 'a' - 10; // will give characters from a to z

            id.append(((char)c));
        }

        return id.toString();
    }

    /**
     * Fetch the previous day's times for <code>leg.flightStatsId</code>
     * @param leg leg to update
     */
    public final void fetchPreviousDay(@NotNull final Plane leg) {

        String id = leg.flightStatsId;

        // `id' may be missing, so check it first.
        if (id == null) return;

        // the id is the airline code followed by the flight number
        String airline = id.substring(0, 2);
        // The first two characters are the airline code and the rest is the number, so "AB123"
        // gives "AB" and "123". An id shorter than two characters throws
        // StringIndexOutOfBoundsException.
        String number = id.substring(2);

        // Uses the device's default time zone. add() also rolls the larger fields, so on January 1
        // this gives December 31 of the previous year.
        GregorianCalendar date = new GregorianCalendar();
        date.add(Calendar.DAY_OF_YEAR, -1);
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is sent as 3; the path takes
        // months 1 to 12.
        int month = date.get(Calendar.MONTH) + 1; // careful with months. 02 is actually march !
        int day = date.get(Calendar.DAY_OF_MONTH);
        // A fresh rqid makes every request URL distinct.
        String rqid = randomId(); // random request id

        final Call<List<FlightStats>> apiCall = service.path(airline, number, year, month, day, rqid);
        // On Android, Retrofit delivers onResponse and onFailure on the main thread, so
        // activity.refresh() runs there.
        apiCall.enqueue(new Callback<List<FlightStats>>() {
            @Override
            public void onResponse(Call<List<FlightStats>> call, retrofit2.Response<List<FlightStats>> response) {
                // Leg 0 is tried before leg 1. The lookup moves on to the next day only when
                // neither of them has departed.
                if (response == null) return;
                // Retrofit gives a null body for non-2xx responses, so HTTP errors end here
                // without any next-day request.
                List<FlightStats> time = response.body();
                if (time == null) return;

                // An empty list neither updates the leg nor tries the next day.
                if (time.isEmpty()) {
                    String emptyLog = "time is empty. for call : " + apiCall.request();
                    return;
                }

                // the result is either on the first or the second leg
                if (updateLeg(leg, time, 0) || updateLeg(leg, time, 1)) {
                    // update ui
                    activity.refresh();
                } else {
                    // try the next day
                    fetchNextDay(leg);
                }

            }

            // Failures and cancellations end the chain here, and the leg keeps its previous times.
            @Override
            public void onFailure(Call<List<FlightStats>> call, Throwable t) {
                String errorLog = "call error, " + apiCall.request();
            }
        });
    }

    /**
     * Fetch the next day's times for <code>leg.flightStatsId</code>
     * @param leg leg to fetch time from
     */
    public final void fetchNextDay(@NotNull final Plane leg) {

        String id = leg.flightStatsId;

        // `id' may or not be initialized, so checkit
        if (id == null) return;

        String airline = id.substring(0, 2);
        String number = id.substring(2);

        GregorianCalendar date = new GregorianCalendar();
        // Gives tomorrow in the default time zone; on December 31 this is January 1 of the next
        // year.
        date.add(Calendar.DAY_OF_YEAR, +1);
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1; // careful with months. 02 is actually march !
        int day = date.get(Calendar.DAY_OF_MONTH);
        String rqid = randomId(); // random request id

        final Call<List<FlightStats>> apiCall = service.path(airline, number, year, month, day, rqid);
        apiCall.enqueue(new Callback<List<FlightStats>>() {
            @Override
            public void onResponse(Call<List<FlightStats>> call, retrofit2.Response<List<FlightStats>> response) {
                // This is the last attempt. If neither position has departed, the leg stays
                // unchanged and no further day is tried.
                if (response == null) return;
                List<FlightStats> time = response.body();
                if (time == null) return;

                if (time.isEmpty()) {
                    String emptyLog = "time is empty. for call : " + apiCall.request();
                    return;
                }

                // the result is either on the first or the second leg
                if (updateLeg(leg, time, 0) || updateLeg(leg, time, 1)) {
                    // update ui
                    activity.refresh();
                }
            }

            @Override
            public void onFailure(Call<List<FlightStats>> call, Throwable t) {
                String errorLog = "call error, " + apiCall.request();
            }
        });

    }

    /**
     * Update a plane with timeinfo.
     * @param leg leg to update
     * @param time time list
     * @param legNumber index of the leg in the time list
     * @return true if the leg at legNumber has departed and the plane was updated
     */
    public final boolean updateLeg(@NotNull Plane leg, @NotNull List<FlightStats> time, int legNumber) {

        // Returns false without touching the leg when legNumber is past the end of the list or
        // that leg has not departed, for example legNumber 1 on a one-element list.
        if (!(legNumber < time.size() && time.get(legNumber).getStatus().departed())) return false;

        FlightStats legTime = time.get(legNumber);

        String legsLog = "#legs : " + leg.legs + ", leg : " + legNumber + ", time : " + legTime;

        // Any exception from here on still returns true, so the caller refreshes instead of trying
        // another day. Fields assigned before the failure, such as departureTime, stay set.
        try {
            leg.departureTime = legTime.getSchedule().departure();
            leg.arrivalTime = legTime.getSchedule().arrival();

            String departureLog = "departure : " + legTime.getResultHeader().getDepartureAirportFS();
            String arrivalLog = "arrival: " + legTime.getResultHeader().getArrivalAirportFS();

            // Objects.equals treats two nulls as equal, so a null airport on both sides selects
            // leg 0; any mismatch selects leg 1.
            if (Objects.equals(leg.departureAirport, legTime.getResultHeader().getDepartureAirportFS())) {
                // get first leg
                leg.activeLeg = 0;
            } else {
                // got second leg
                leg.activeLeg = 1;
            }

            String activeLegLog = "active leg is : " + leg.activeLeg;

        } catch (Exception e) {
            return true;
        }

        return true;
    }

    public interface Service {
        /**
         * Integer path values are sent without zero padding, so March 5 becomes .../3/5; rqid goes
         * into the query string.
         */
        @GET ("/v2/api/flight/{airline}/{number}/{year}/{month}/{day}")
        @NotNull
        Call<List<FlightStats>> path(@NotNull @Path ("airline") String ariline, @NotNull @Path ("number") String number,
                  @Path ("year") int year, @Path ("month") int month, @Path ("day") int day, @Query ("rqid") String rqid);
    }

}
