/*
 * A Retrofit callback for a planes-within-bounds request. It reads the body as a JSON array, turns
 * it into plane entries and passes them to the map activity. Unsuccessful responses, empty bodies,
 * parse errors and network failures are dropped without notice.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses the planes inside the asked bounds and hands them to the map screen.
 */
public final class BoundsCallback implements Callback {
    public final FlightClient loader;
    public final LatLngBounds bounds;
    public final String url;

    public BoundsCallback(FlightClient loader, LatLngBounds bounds, String url) {
        this.loader = loader;
        this.bounds = bounds;
        this.url = url;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = (ResponseBody) response.body();
        if (!response.isSuccessful() || body == null) {
            return;
        }
        final List planes;
        try {
            planes = FontHelper.parseEntries(StreamUtils.readJsonArray(body.byteStream()));
        } catch (Exception e) {
            return;
        }
        // showResults touches views, so it goes through runOnUiThread, which runs immediately when
        // already on the UI thread. planes is final so the lambda can capture it.
        loader.activity.runOnUiThread(() -> loader.activity.showResults(planes, false));
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }
}
