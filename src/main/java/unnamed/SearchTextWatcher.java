/*
 * Reruns the search after every edit of the field; SearchEditorActionListener also calls search
 * directly. search normalizes the query and each plane's callsign, registration and name in the
 * same way, collects the planes where any of them contains the query, and hands the list to the
 * controller. An empty query clears the lists instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Matches the typed text against the flight number, registration and id of the planes on the map.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchController controller;

    public SearchTextWatcher(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        search(controller, editable.toString());
    }

    public static void search(SearchController controller, String text) {
        String query = normalize(text);
        // A query of only spaces or dashes also normalizes to empty, so it clears the lists rather
        // than matching every plane.
        if (query.isEmpty()) {
            controller.clearLists();
            return;
        }
        ArrayList matches = new ArrayList();
        PlaneMapManager tracker = controller.activity.planeTracker;
        if (tracker != null) {
            // The planes map is iterated under its own lock, so code that locks the same map
            // cannot change it mid-loop.
            synchronized (tracker.planes) {
                for (Object value : tracker.planes.values()) {
                    AircraftSighting plane = (AircraftSighting) value;
                    if (normalize(plane.callsign).contains(query) || normalize(plane.aircraftRegistration).contains(query)
                            || normalize(plane.name).contains(query)) {
                        matches.add(plane);
                    }
                }
            }
        }
        // Without a tracker an empty list is still shown as the results.
        controller.showResults(matches);
    }

    private static String normalize(String text) {
        // Removes spaces and dashes and upper-cases with the root locale, so "g-ab cd" becomes
        // "GABCD". Null becomes the empty string, which a non-empty query never matches.
        return text == null ? "" : text.replace(" ", "").replace("-", "").toUpperCase(Locale.ROOT);
    }
}
