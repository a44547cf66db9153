/*
 * Groups a few untyped slots for several unrelated jobs. They run the plane or ship refresh loop
 * on the main thread, read a ship's photo list from a Retrofit reply, and serve that list by
 * index. The photo callback builds a kind-1 holder from the reply and passes it to setShipPhotos
 * on the UI thread. Readers cast each slot to the type its kind implies, so reading a slot under
 * the wrong kind fails with ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import org.json.JSONArray;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Three slots whose meaning the kind picks. 7 and 8: the plane and ship refresh loops (first the
 * Handler, second the posted task, third the activity). 5: the info window's data (first the plane
 * tracker, second the ship controller, third the window's view). 9: the ads manager's consent
 * holder (second the activity, third the consent information). 15: the ship photos callback
 * (first the ship's name, second the client). 1: a photo list (first the key, second the photos,
 * third the AI images; each photo is {url, thumbnail url, caption}). 2: a regex match and its text.
 */
public final class MapsHolder implements Callback {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object windowManager;
    public Object overlayView;
    /**
     * A read-only list of the photos followed by the AI images. Indexes below photos.size() read
     * from second, and later ones read from third shifted down. For example, with 3 photos and 2
     * images, index 4 is third's item 1.
     */
    public final List items = new AbstractList() {
        @Override
        public Object get(int index) {
            List photos = (List) second;
            return index < photos.size() ? photos.get(index) : ((List) third).get(index - photos.size());
        }

        @Override
        public int size() {
            return ((List) second).size() + ((List) third).size();
        }
    };
    /**
     * A read-only view of third alone.
     */
    public final List aiItems = new AbstractList() {
        @Override
        public Object get(int index) {
            return ((List) third).get(index);
        }

        @Override
        public int size() {
            return ((List) third).size();
        }
    };

    public MapsHolder(MapsActivity activity, int kind) {
        this.kind = kind;
        // Kinds other than 5, 7 and 8 keep only the activity, in second.
        switch (kind) {
            case 5:
                first = activity.planeTracker;
                second = activity.shipMarkers;
                third = activity.getLayoutInflater().inflate(R.layout.info_window, null);
                break;
            case 7:
            case 8:
                first = new Handler(Looper.getMainLooper());
                third = activity;
                break;
            default:
                second = activity;
        }
    }

    public MapsHolder(String name, ShipSearchClient searcher, Call call, int kind) {
        this.kind = kind;
        first = name;
        second = searcher;
        third = call;
    }

    /**
     * Third starts empty, so items equals the photos until images are added to it.
     */
    public MapsHolder(String key, List photos) {
        kind = 1;
        first = key;
        second = photos;
        third = new ArrayList();
    }

    public MapsHolder(Matcher matcher, String text) {
        kind = 2;
        first = matcher;
        second = text;
    }

    /**
     * Starts the loop afresh: the activity is no longer paused and a new task runs at once, which
     * reposts itself while it stays the holder's task.
     */
    public final void start() {
        MapsActivity activity = (MapsActivity) third;
        activity.paused = false;
        // Any kind other than 7 gets the ship task. The task is stored before it is posted, so it
        // is already the holder's task when it first runs.
        Runnable task = kind == 7 ? new RefreshTask(this) : new ShipRefreshTask(this);
        second = task;
        ((Handler) first).post(task);
    }

    /**
     * Returns the caption, the third string of the entry. An index out of range throws here,
     * whereas getPhotoUrl returns null.
     */
    public final String describe(int index) {
        String[] photo = (String[]) items.get(index);
        return photo[2];
    }

    /** The photo's URL, or its thumbnail's when thumbnail is set; null past the end. */
    public final String getPhotoUrl(int index, boolean thumbnail) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        String[] photo = (String[]) items.get(index);
        return thumbnail ? photo[1] : photo[0];
    }

    /** Photo lists come as a JSON array of [url, thumbnail url, caption]; bad entries are skipped. */
    public static ArrayList readPhotos(Response response) {
        ArrayList photos = new ArrayList();
        try {
            JSONArray array = new JSONArray(((ResponseBody) response.body()).string());
            for (int i = 0; i < array.length(); i++) {
                JSONArray entry = array.optJSONArray(i);
                // An entry needs a non-empty first string. A missing thumbnail falls back to the
                // url and a missing caption to an empty string, so ["a"] gives {a, a, ""}.
                if (entry != null && !entry.optString(0).isEmpty()) {
                    String url = entry.optString(0);
                    photos.add(new String[]{url, entry.optString(1, url), entry.optString(2, "")});
                }
            }
        } catch (Exception ignored) {
        }
        return photos;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Unsuccessful replies and failures are dropped, and no photos are set.
        if (!response.isSuccessful()) {
            return;
        }
        String name = (String) first;
        MapsHolder photos = new MapsHolder(name, readPhotos(response));
        MapsActivity activity = ((ShipSearchClient) second).activity;
        // readPhotos runs on the callback's thread; only the setShipPhotos call moves to the UI
        // thread.
        activity.runOnUiThread(() -> activity.setShipPhotos(name, photos));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
