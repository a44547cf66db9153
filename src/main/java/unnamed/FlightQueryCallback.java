/*
 * Retrofit callback that turns flight search responses into search UI updates, and picks its
 * behaviour by mode. Mode 0 parses the body's JSON array with FontHelper.parseEntries and passes
 * the entries to the search controller's showResults. Any other mode reads the array as strings
 * and puts them into the controller's favoriteAdapter. It then recolours the search input by
 * whether results is empty, and calls refreshViews before and after these changes. onFailure only
 * converts the enqueued call to a string in both modes.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FlightQueryCallback implements Callback {
    /**
     * Chooses the branch in both callbacks: 0 for result entries, and any other value for the
     * string list.
     */
    public final int mode;
    public final Call call;
    public final FlightSearchClient holder;

    public FlightQueryCallback(FlightSearchClient holder, Call call, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.call = call;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int mode = this.mode;
        Call<?> enqueuedCall = this.call;
        switch (mode) {
            case 0: {
                if (enqueuedCall.isCanceled()) {
                    Objects.toString(enqueuedCall);
                }
                Objects.toString(enqueuedCall);
                break;
            }

            default: {
                if (enqueuedCall.isCanceled()) {
                    Objects.toString(enqueuedCall);
                }
                Objects.toString(enqueuedCall);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        FlightSearchClient holder = this.holder;
        switch (mode) {
            case 0: {
                // Unsuccessful responses and null bodies leave the UI unchanged.
                if (response.isSuccessful()) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        JSONArray inputStream = StreamUtils.readJsonArray(body.byteStream());
                        FontHelper cache = holder.cache;
                        List entries = FontHelper.parseEntries(inputStream);
                        entries.size();
                        holder.activity.getSearchController().showResults(entries);
                    }
                }
                break;
            }

            default: {
                if (response.isSuccessful()) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        JSONArray stream = StreamUtils.readJsonArray(body.byteStream());
                        FontHelper cacheHelper = holder.cache;
                        List list;
                        // Any exception while copying falls back to EmptyList.INSTANCE, so a
                        // partly read array is discarded rather than shown.
                        try {
                            ArrayList lst = new ArrayList();
                            list = lst;
                            int n = stream.length();

                            for (int i = 0; i < n; ++i) {
                                lst.add(stream.getString(i));
                            }
                        } catch (Exception e) {
                            list = EmptyList.INSTANCE;
                        }

                        list.size();
                        SearchController searchController = holder.activity.getSearchController();
                        SearchListAdapter savedQueriesAdapter = searchController.favoriteAdapter;
                        MapsActivity activity = searchController.activity;
                        list.size();

                        // A failure in refreshViews is swallowed, so the adapter update below
                        // still runs.
                        try {
                            activity.refreshViews();
                        } catch (Exception e) {
                        }

                        // The adapter content is replaced wholesale: cleared, refilled, then
                        // notified once.
                        savedQueriesAdapter.clear();
                        savedQueriesAdapter.addAll(list);
                        savedQueriesAdapter.notifyDataSetChanged();
                        // The input uses searchSecondary while results has entries, and
                        // searchPrimary when it is empty.
                        int color = activity.getResources().getColor(
                            !searchController.results.isEmpty()
                                ? R.color.searchSecondary
                                : R.color.searchPrimary,
                            activity.getTheme());
                        searchController.searchInput.setTextColor(color);

                        // Refreshes again so the views reflect the new adapter content and text
                        // colour.
                        try {
                            activity.refreshViews();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
