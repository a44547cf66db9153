/*
 * Handles the replies of two FlightClient requests. Kind 0 stores a count on the plane tracker and
 * refreshes the views on the UI thread. Kind 1 builds FlightEntry objects and passes them to the
 * search controller. Failed calls, unsuccessful replies and unreadable bodies change nothing.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0 answers the en-route metric: the number of planes in the air, as plain text, which the
 * plane tracker keeps for the drawer. Kind 1 answers the en-route flights of the recent searches
 * (plane entries: id, time, latitude and longitude in Base64, ..., flight number at 9, route at 10)
 * for the search's recent list; an entry that does not parse is skipped.
 */
public final class MapsRequestCallback implements Callback {
    public final FlightClient loader;
    public final int kind;

    public MapsRequestCallback(FlightClient loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            return;
        }
        MapsActivity activity = loader.activity;
        try {
            String body = ((ResponseBody) response.body()).string();
            if (kind == 0) {
                // Surrounding whitespace is trimmed first, so "1234\n" gives 1234. Any other text
                // throws into the outer catch, and nothing is stored.
                Integer count = Integer.valueOf(body.trim());
                PlaneMapManager tracker = activity.planeTracker;
                // If there is no tracker yet, the count is dropped rather than kept for later.
                if (tracker != null) {
                    tracker.planesInAir = count;
                    activity.runOnUiThread(activity::refreshViews);
                }
                return;
            }
            JSONArray array = new JSONArray(body);
            ArrayList entries = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                // The inner catch drops only the bad entry, so one malformed row does not lose the
                // others.
                try {
                    JSONArray entry = array.getJSONArray(i);
                    // The constructor arguments are, in order: flight number, id, decoded
                    // latitude, decoded longitude and route.
                    entries.add(new FlightEntry(entry.getString(9), entry.getString(0),
                            Double.parseDouble(ParcelReader.decodeBase64(entry.getString(2))),
                            Double.parseDouble(ParcelReader.decodeBase64(entry.getString(3))),
                            entry.getString(10)));
                } catch (Exception ignored) {
                }
            }
            // This runs on the callback's thread, not through runOnUiThread. The list may be empty
            // if every entry failed.
            activity.getSearchController().loadRecent(entries);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
