/*
 * Handles a Retrofit response by parsing the body's JSON array into entries before switching
 * threads. It then stores the result and refreshes the favourites on the activity's UI thread.
 */
package unnamed;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the favourites' flights that the server reports en route, then updates the list.
 */
public final class EnRouteCallback implements Callback {
    public final FavoritesRepository repository;

    public EnRouteCallback(FavoritesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = (ResponseBody) response.body();
        // Error responses and missing bodies leave the stored list unchanged.
        if (!response.isSuccessful() || body == null) {
            return;
        }
        final ArrayList flights;
        try {
            flights = new ArrayList(FontHelper.parseEntries(StreamUtils.readJsonArray(body.byteStream())));
        } catch (Exception e) {
            return;
        }
        FavoriteManager manager = repository.favorites;
        // The field write and the refresh both run on the UI thread in that order, so refresh sees
        // the new list.
        manager.activity.runOnUiThread(() -> {
            repository.enRoute = flights;
            manager.refresh();
        });
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }
}
