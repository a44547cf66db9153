/*
 * Handles the response to a position request for one flight. It parses the JSON body and builds a
 * Track from the first inner array of the payload. It then copies that track's altitude,
 * coordinates, speed and heading onto the FlightInfo given at construction, and passes the flight
 * to the search's session through updatePlane. Every exception in the try, including one from a
 * null body, is caught, so a failure before the field copies leaves the flight untouched.
 */
package eu.ralnenex.airtraffic.io;

import eu.ralnenex.airtraffic.util.JSONUtil;
import eu.ralnenex.airtraffic.model.FlightInfo;
import eu.ralnenex.airtraffic.model.Track;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** called after requesting the coordinates of a flight **/
public final class FlightPositionCallback implements Callback<ResponseBody> {
    /**
     * Supplies the session that receives the updated flight; PFSearch sets it only in its
     * two-argument constructor.
     */
    final PFSearch search;
    final FlightInfo flight;

    public FlightPositionCallback(PFSearch search, FlightInfo flight) {
        this.search = search;
        this.flight = flight;
    }

    public final void onFailure(Call<ResponseBody> call, Throwable t) {

    }

    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final int httpCode = response.code();
        try {
            Track track;
            JSONObject json = JSONUtil.read(response.body().byteStream());
            boolean success = json.getBoolean("success");
            JSONArray payload = json.getJSONArray("payload");
            if (payload == null) return;
            payload = payload.getJSONArray(0);
            if (payload == null) return;

            // Reads indexes 0 to 4 of the first inner array, passing index 4 before index 3 to
            // Track.
            track = new Track(
                    payload.getDouble(0),
                    payload.getDouble(1),
                    payload.getInt(2),
                    payload.getInt(4),
                    payload.getInt(3)
            );
            flight.altitude = track.altitude;
            // The casts narrow each coordinate from double to float precision.
            flight.latitude = (float)track.latitude;
            flight.longitude = (float)track.longitude;
            flight.speed = track.speed;
            flight.heading = track.heading;

            search.session.updatePlane(flight);

        } catch (Exception e) {
        }
    }

}
