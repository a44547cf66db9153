/*
 * Tests the flight search panel of MapsActivity. openSearch clicks the search button, then checks
 * that the panel is visible and the input has focus. One test matches a plane already tracked over
 * Frankfurt and selects it. Another asks for the server's suggestions when a query has no local
 * match. The third lists the recent flights saved in the flight-cache preference.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AircraftSighting;
import unnamed.SearchController;

@RunWith(RobolectricTestRunner.class)
public class SearchFlightsTest {

    private static SearchController openSearch(MapsActivity activity) {
        activity.findViewById(R.id.button_open_search).performClick();
        SearchController search = activity.getSearchController();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_layout).getVisibility());
        assertTrue(search.searchInput.isFocused());
        return search;
    }

    @Test
    public void matchingPlaneIsListedAndPickingItSelectsAndRemembersIt() {
        ActivityController<MapsActivity> screen = MapsScreen.startWithPlanes();
        MapsActivity activity = screen.get();
        AircraftSighting plane;
        // Reads one plane while holding the lock on planes; any tracked plane will do.
        synchronized (activity.planeTracker.planes) {
            plane = (AircraftSighting) activity.planeTracker.planes.values().iterator().next();
        }
        SearchController search = openSearch(activity);
        // A real second passes so the recent-flights answer asked for on opening has come in
        // before the query is typed.
        long answered = System.currentTimeMillis() + 1000;
        MapsScreen.idleUntil("the recent flights' answer", () -> System.currentTimeMillis() > answered, 5000);
        // The callsign is typed in lower case and must still give exactly one row, for that same
        // plane.
        search.searchInput.setText(plane.callsign.toLowerCase());
        ListView results = activity.findViewById(R.id.search_results);
        assertEquals(1, results.getCount());
        assertEquals(plane.name, ((AircraftSighting) results.getItemAtPosition(0)).name);

        results.performItemClick(null, 0, 0);
        // Picking the row saves the callsign with a trailing semicolon in the flight cache and
        // hides the panel. 2500 ms of looper time then let the selection and camera move finish,
        // leaving the camera within half a degree of the plane.
        assertEquals(plane.callsign + ";", activity.getPrefStore().getFlightCache());
        assertEquals(View.GONE, activity.findViewById(R.id.search_layout).getVisibility());
        MapsScreen.idle(Duration.ofMillis(2500));
        assertEquals(plane.name, activity.planeTracker.selectedKey);
        assertEquals(plane.latitude, MapsScreen.map().camera().target.latitude, 0.5);
        screen.pause().stop().destroy();
    }

    @Test
    public void queryWithoutLocalMatchAsksTheServersSuggestionsAndShortOnesAskNothing() {
        ActivityController<MapsActivity> screen = MapsScreen.startWithPlanes();
        MapsActivity activity = screen.get();
        assertFalse(activity.planeTracker.planes.containsKey("440151"));
        SearchController search = openSearch(activity);
        ListView suggestions = activity.findViewById(R.id.favorites_list);

        // "O-S" yields neither results nor suggestions even after a second. "OS 31" then gets
        // exactly one suggestion, OS311, while the local results stay empty.
        search.searchInput.setText("O-S");
        long second = System.currentTimeMillis() + 1000;
        MapsScreen.idleUntil("a second", () -> System.currentTimeMillis() > second, 2000);
        assertEquals(0, activity.<ListView>findViewById(R.id.search_results).getCount());
        assertEquals(0, suggestions.getCount());

        search.searchInput.setText("OS 31");
        MapsScreen.idleUntil("suggestions", () -> suggestions.getCount() > 0, 5000);
        assertEquals(0, activity.<ListView>findViewById(R.id.search_results).getCount());
        assertEquals("OS311", suggestions.getItemAtPosition(0));
        assertEquals(1, suggestions.getCount());
        screen.pause().stop().destroy();
    }

    @Test
    public void reopeningSearchListsTheRecentFlightsEnRoute() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("flight-cache", "KL1701;XX999;OS311;").commit();
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        openSearch(activity);
        ListView results = activity.findViewById(R.id.search_results);
        MapsScreen.idleUntil("recent flights", () -> results.getCount() > 0, 5000);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < results.getCount(); i++) {
            listed.add(((AircraftSighting) results.getItemAtPosition(i)).callsign);
        }
        assertEquals(List.of("KL1701", "OS311"), listed);
        assertEquals("484a3c", ((AircraftSighting) results.getItemAtPosition(0)).name);
        assertEquals(Instant.now().getEpochSecond(), ((AircraftSighting) results.getItemAtPosition(0)).timestamp, 60);
        screen.pause().stop().destroy();
    }
}
