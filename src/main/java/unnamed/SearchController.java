/*
 * Drives the search panel of the maps activity: a text input, result, recent and favorite lists
 * with their adapters, and a flight search client. selectFlight moves the chosen callsign to the
 * front of a recent cache saved in preferences. It then hides the search, focuses the map on the
 * flight and schedules two delayed map updates. showResults fills the result list, and when given
 * an empty list it sends the normalized input text to the remote API. loadRecent rebuilds the
 * results from the cached callsigns in cache order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;
import eu.ralnenex.airtraffic.view.ExpandableHeightListView;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public final class SearchController {

  public final MapsActivity activity;

  public final AppPreferences prefs;

  public final LinearLayout container;

  public final EditText searchInput;

  /**
   * The target field is the AppPreferences store, and extra holds the ArrayList of recent
   * callsigns, most recent first.
   */
  public final ActionWrapper recentCache;

  /**
   * results, recentList and favoriteList back resultAdapter, recentAdapter and favoriteAdapter
   * respectively.
   */
  public final ArrayList results;

  public final ArrayList recentList;

  public final ArrayList favoriteList;

  public final SearchListAdapter resultAdapter;

  public final SearchListAdapter recentAdapter;

  public final SearchListAdapter favoriteAdapter;

  public final FlightSearchClient flightApi;

  /**
   * Callsign of the last selected flight; reset sets it back to null.
   */
  public String lastQuery;

  public boolean searchPending;

  public SearchController(MapsActivity activity) {
    this.activity = activity;
    this.prefs = activity.getPrefStore();
    // Find views
    this.container = (LinearLayout) activity.findViewById(R.id.search_layout);
    this.searchInput = (EditText) activity.findViewById(R.id.search_input);
    final ExpandableHeightListView resultList =
        (ExpandableHeightListView) activity.findViewById(R.id.search_results);
    final ExpandableHeightListView recentListView =
        (ExpandableHeightListView) activity.findViewById(R.id.recent_list);
    final ExpandableHeightListView favoriteListView =
        (ExpandableHeightListView) activity.findViewById(R.id.favorites_list);

    final DispatchFunction dispatch = new DispatchFunction(this, 11);
    new SafeLazy(dispatch);

    // Data lists backing the adapters
    this.results = new ArrayList();
    this.recentList = new ArrayList();
    this.favoriteList = new ArrayList();

    // Setup adapters
    this.resultAdapter = new SearchListAdapter(activity, this.results, 1);
    this.recentAdapter = new SearchListAdapter(activity, this.recentList, 2);
    this.favoriteAdapter = new SearchListAdapter(activity, this.favoriteList, 0);

    // Setup search service
    this.flightApi = new FlightSearchClient(activity);

    // TextWatcher for search input changes
    this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
    this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

    // Setup result list
    resultList.setExpanded(true);
    resultList.setAdapter(this.resultAdapter);
    resultList.setOnItemClickListener(new SearchItemClickListener(this, 1));

    // Setup recent list
    recentListView.setExpanded(true);
    recentListView.setAdapter(this.recentAdapter);
    recentListView.setOnItemClickListener(new SearchItemClickListener(this, 2));

    // Setup favorites list
    favoriteListView.setAdapter(this.favoriteAdapter);
    favoriteListView.setOnItemClickListener(new SearchItemClickListener(this, 0));

    // Initialize recent cache
    this.recentCache = new ActionWrapper(this.prefs);
  }

  public final void reset() {
    this.lastQuery = null;
    this.searchInput.getText().clear();
    this.clearLists();
  }

  /**
   * The backing data is cleared on the calling thread before the three UI tasks run. runOnUiThread
   * runs a task at once when already on the UI thread and otherwise posts it.
   */
  public final void clearLists() {
    this.results.clear();
    this.recentList.clear();
    this.favoriteAdapter.clear();
    SearchUiTask task = new SearchUiTask(this, 0);
    this.activity.runOnUiThread(task);
    task = new SearchUiTask(this, 1);
    this.activity.runOnUiThread(task);
    task = new SearchUiTask(this, 2);
    this.activity.runOnUiThread(task);
  }

  public final void selectFlight(AircraftSighting flight) {
    this.prefs.vibrate();

    String callsign = flight.callsign;
    this.lastQuery = callsign;
    final ActionWrapper cache = this.recentCache;
    final ArrayList recent = (ArrayList) cache.extra;

    // A null or empty callsign skips the recent cache, but the rest of the selection still
    // runs.
    if (!(callsign == null || callsign.length() == 0)) {
      // Removing the existing copy first means a reselected callsign moves to the front instead of
      // appearing twice.
      if (recent.contains(callsign)) {
        try {
          recent.remove(recent.indexOf(callsign));
        } catch (Exception ignored) {
        }
      }

      // This caps the list. With 26 callsigns stored, the last one is dropped and the new one is
      // put first, so the count stays at 26.
      if (recent.size() > 25) {
        recent.remove(recent.size() - 1);
      }

      recent.add(0, callsign);
      int size = recent.size();
      String joined = "";
      for (int i = 0; i < size; i++) {
        joined = StringUtils.concat(joined, (String) recent.get(i), ";");
      }

      ((AppPreferences) cache.target).editor.putString("flight-cache", joined).apply();

      cache.toString();
    }

    // hideSearch calls reset, which nulls lastQuery, so the callsign is stored again just after.
    this.hideSearch();
    this.lastQuery = flight.callsign;

    MapsActivity activity = this.activity;
    PlaneMapManager tracker = activity.planeTracker;
    MapMarker marker;
    if (tracker != null) {
      // The marker is looked up by the flight's name, not by its callsign.
      marker = tracker.getMarker(flight.name);
    } else {
      marker = null;
    }
    Objects.toString(marker);
    if (marker != null) {
      marker.showInfoWindow();
    }

    AppPreferences store = activity.getPrefStore();
    // A zoom of 6.8 or more is lowered to 6.35 under "zoom2"; a lower zoom is left as it is.
    if (store.getZoom() >= 6.8) {
      store.editor.putFloat("zoom2", 6.3500004F).apply();
    }

    activity.rememberLocation(flight.toLatLng());

    // myLooper is null on a thread without a Looper, and then the delayed updates are skipped. The
    // two updates run after 2.4 s and after 5 s.
    Looper looper = Looper.myLooper();
    if (looper != null) {
      new Handler(looper).postDelayed(new MapUpdateTask(this, flight, 0), 2400L);
    }

    Looper laterLooper = Looper.myLooper();
    if (laterLooper != null) {
      new Handler(laterLooper).postDelayed(new MapUpdateTask(this, flight, 1), 5000L);
    }

    activity.selectionsSincePause++;
    AdsManager loader = activity.adsManager;

    if (loader != null) {
      ClickCounter counter = loader.searchSelections;
      if (counter != null) {
        counter.count++;
      }
    }

    this.clearLists();

    try {
      activity.refreshViews();
    } catch (Exception ignored) {
    }
  }

  /**
   * Clears the query and lists, passes null to showResults so that it only refreshes views, clears
   * searchPending, and hides the soft keyboard from the focused view's window.
   */
  public final void hideSearch() {
    this.reset();
    this.flightApi.getClass();
    this.showResults((List) null);
    this.searchPending = false;
    MapsActivity activity = this.activity;
    View focused = activity.getCurrentFocus();
    Object service = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Throws NullPointerException if the input method service is unavailable.
    service.getClass();
    InputMethodManager inputManager = (InputMethodManager) service;
    if (focused != null) {
      inputManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    try {
      activity.refreshViews();
    } catch (Exception ignored) {
    }
  }

  /**
   * A null list only refreshes the views. Otherwise the results are replaced, the favorites are
   * cleared, and the input text gets searchPrimary when there are no results and searchSecondary
   * when there are.
   */
  public final void showResults(List list) {
    MapsActivity activity = this.activity;

    try {
      activity.refreshViews();
    } catch (Exception ignored) {
    }

    if (list != null) {
      ArrayList results = this.results;
      results.clear();
      results.addAll(list);
      this.favoriteAdapter.clear();
      this.resultAdapter.notifyDataSetChanged();
      Resources resources = activity.getResources();

      int colorId;
      if (results.isEmpty()) {
        colorId = R.color.searchPrimary;
      } else {
        colorId = R.color.searchSecondary;
      }

      int color = resources.getColor(colorId, activity.getTheme());
      EditText input = this.searchInput;
      input.setTextColor(color);

      try {
        activity.refreshViews();
      } catch (Exception ignored) {
      }

      // Only an empty list triggers a remote query. The input is trimmed and spaces and hyphens
      // are removed, so " AB-12 3" becomes "AB123".
      if (list.isEmpty()) {
        String query = input.getText().toString();

        query = StringUtils.trim(query).toString();
        query = query.replace(" ", "");
        query = query.replace("-", "");

        FlightSearchClient search = this.flightApi;
        search.getClass();

        // Queries shorter than 3 characters are not sent. The call is enqueued, so it runs
        // asynchronously and FlightQueryCallback handles the response.
        if (query.length() >= 3) {
          Call call = search.api.ever(query, false);

          Objects.toString(call.request());

          call.enqueue(new FlightQueryCallback(search, call, 1));
        }
      }
    }
  }

  /**
   * Walks the cached callsigns in saved order and takes the first entry in list with an equal
   * callsign, skipping callsigns with no match. Each match becomes a sighting stamped with the
   * current epoch second as an int. The cost is cache size times list size.
   */
  public final void loadRecent(ArrayList list) {
    list.size();
    final ArrayList sightings = new ArrayList();
    AppPreferences prefs = this.prefs;

    for (String key : (List<String>) StringUtils.split(prefs.getFlightCache(), new String[] {";"})) {
      int size = list.size();
      FlightEntry match = null;
      for (int i = 0; i < size; ++i) {
        FlightEntry entry = (FlightEntry) list.get(i);
        if (entry.callsign.equals(key)) {
          match = entry;
          break;
        }
      }

      if (match != null) {
        AircraftSighting sighting =
            new AircraftSighting(
                match.planeId,
                (int) Instant.now().getEpochSecond(),
                match.latitude,
                match.longitude,
                0);
        sighting.setRoute(match.route);
        sighting.setCallsign(key);
        sightings.add(sighting);
      }
    }

    ArrayList results = this.results;
    results.clear();
    results.addAll(sightings);
    SearchUiTask task = new SearchUiTask(this, 4);
    this.activity.runOnUiThread(task);
  }
}
