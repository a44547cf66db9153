/*
 * The same object is both the Runnable that reposts itself and the Retrofit callback for the
 * request it enqueues. Runs are 60 s apart with useLongDelay and 30 s apart otherwise. Parsing
 * happens in the callback; the activity and markers are then updated on the UI thread.
 */
package unnamed;

import android.os.Handler;

import eu.ralnenex.airtraffic.MapsActivity;

import org.json.JSONArray;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ship loop held by MapsHolder kind 8: asks the ships list through the activity's shipListClient,
 * hands the parsed ships to updateShipList, redraws the ship markers in view and runs again after a
 * pause, until the activity pauses or the holder drops it.
 */
public final class ShipRefreshTask implements Runnable, Callback {
    public final MapsHolder holder;

    public ShipRefreshTask(MapsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        MapsActivity activity = (MapsActivity) holder.third;
        // Comparing holder.second with this makes a replaced task stop at its next run.
        if (activity.paused || holder.second != this) {
            return;
        }
        ShipListClient shipListClient = activity.shipListClient;
        // Without a client no request is made, but the loop still reposts.
        if (shipListClient != null) {
            shipListClient.service.all().enqueue(this);
        }
        ((Handler) holder.first).postDelayed(this, activity.useLongDelay ? 60000L : 30000L);
    }

    /** A row that does not parse is skipped. */
    @Override
    public void onResponse(Call call, Response response) {
        // A non-2xx response is dropped, and the markers keep their last state until a later run.
        if (!response.isSuccessful()) {
            return;
        }
        ArrayList ships = new ArrayList();
        try {
            // A missing body or text that is not a JSON array ends the handler through the outer
            // catch, so no partial list is shown.
            JSONArray rows = new JSONArray(((ResponseBody) response.body()).string());
            for (int i = 0; i < rows.length(); i++) {
                try {
                    ships.add(VariantHolder.parseRecord(rows.getJSONArray(i)));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            return;
        }
        MapsActivity activity = (MapsActivity) holder.third;
        // Both updates run on the UI thread, the ship list first and the markers after it.
        activity.runOnUiThread(() -> {
            activity.updateShipList(ships);
            MarkerController controller = activity.shipMarkers;
            if (controller != null) {
                controller.updateMarkers();
            }
        });
    }

    /**
     * A failed request does nothing; the already scheduled next run asks again.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
