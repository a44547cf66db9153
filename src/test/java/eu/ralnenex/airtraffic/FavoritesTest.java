/*
 * Robolectric tests of the favorites list on the map screen. Each test seeds the flight-favorites
 * preference, starts MapsActivity through MapsScreen and drives the activity. It then uses
 * savedOrder to read the preference back and check what was stored and in what order. The first
 * test adds a plane and restarts the screen, the second moves and removes entries in the edit
 * list, and the third opens an empty list.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AircraftSighting;
import unnamed.Favorite;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * commit writes synchronously, so the next activity to start already reads this value.
     */
    private static void saveFavorites(String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("flight-favorites", value).commit();
    }

    /** The flight numbers of the saved favourites, in their saved order. */
    private static List<String> savedOrder() {
        List<String> ids = new ArrayList<>();
        String saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("flight-favorites", "");
        // Entries are split on ";" and fields on ",", with the flight number first.
        // "AF1240,CDG-FCO,A320,F-HBNA;OS311,VIE-ARN,A320,OE-LBN" gives [AF1240, OS311]. An absent
        // key gives "", whose single empty piece is skipped, so the list is empty.
        for (String entry : saved.split(";")) {
            if (!entry.isEmpty()) {
                ids.add(entry.split(",")[0]);
            }
        }
        return ids;
    }

    private static int visibility(MapsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void addingTheSelectedPlaneSavesItFirstAndANewActivityReadsItBack() {
        saveFavorites("KL1701,AMS-MAD,B738,PH-BXA");
        ActivityController<MapsActivity> screen = MapsScreen.startWithPlanes();
        MapsActivity activity = screen.get();
        AircraftSighting plane;
        // The map is read while holding its own lock, so the read cannot interleave with other
        // code that locks it.
        synchronized (activity.planeTracker.planes) {
            plane = (AircraftSighting) activity.planeTracker.planes.values().iterator().next();
        }
        // Selecting the plane's marker is what makes the add button appear; the wait allows up to
        // 5000 ms.
        MapsScreen.map().clickMarker(plane.name);
        MapsScreen.idleUntil("the add button", () -> visibility(activity, R.id.favorite_add) == View.VISIBLE, 5000);
        activity.findViewById(R.id.favorite_add).performClick();

        // The new plane is saved ahead of the existing KL1701, so an addition goes to the front.
        assertEquals(List.of(plane.callsign, "KL1701"), savedOrder());
        assertEquals(View.VISIBLE, visibility(activity, R.id.favorites_panel));
        ListView list = activity.findViewById(R.id.favorites_items);
        assertEquals(plane.toRecord(), list.getItemAtPosition(0));
        // The en-route list fills only after the add, so the test waits for it before reading
        // entry 0.
        MapsScreen.idleUntil("the en-route answer", () -> !activity.favoritesRepository.enRoute.isEmpty(), 5000);
        assertEquals(plane.name, ((AircraftSighting) activity.favoritesRepository.enRoute.get(0)).name);
        // Copied before destroy, so the comparison is against a snapshot taken while the first
        // screen was live.
        List<Favorite> saved = new ArrayList<>(activity.getFavoriteMgr().items);
        screen.pause().stop().destroy();

        // The new activity must rebuild an equal list purely from the stored preference.
        ActivityController<MapsActivity> again = MapsScreen.start(null);
        assertEquals(saved, again.get().getFavoriteMgr().items);
        again.pause().stop().destroy();
    }

    @Test
    public void upDownAndRemoveChangeTheSavedOrderExceptAtTheEndsOrWithNoSelection() {
        // Three entries give the known positions 0, 1 and 2 that the moves below rely on.
        saveFavorites("AF1240,CDG-FCO,A320,F-HBNA;KL1701,AMS-MAD,B738,PH-BXA;OS311,VIE-ARN,A320,OE-LBN");
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.favorites, 0);
        assertEquals(View.VISIBLE, visibility(activity, R.id.favorites_panel));
        activity.favoriteEdit(null);
        assertEquals(View.VISIBLE, visibility(activity, R.id.favorites_edit));
        assertEquals(View.GONE, visibility(activity, R.id.favorites_panel));

        // Nothing is selected yet, so up, down and remove all leave the order alone.
        activity.favoriteUp(null);
        activity.favoriteDown(null);
        activity.favoriteRemove(null);
        assertEquals(List.of("AF1240", "KL1701", "OS311"), savedOrder());

        ListView edit = activity.findViewById(R.id.favorites_edit_items);
        // Selects position 1, which holds KL1701.
        edit.performItemClick(null, 1, 0);
        activity.favoriteUp(null);
        assertEquals(List.of("KL1701", "AF1240", "OS311"), savedOrder());
        // KL1701 is already first, so a second up changes nothing.
        activity.favoriteUp(null);
        assertEquals(List.of("KL1701", "AF1240", "OS311"), savedOrder());
        // Two downs turn [KL1701, AF1240, OS311] into [AF1240, KL1701, OS311] and then [AF1240,
        // OS311, KL1701].
        activity.favoriteDown(null);
        activity.favoriteDown(null);
        assertEquals(List.of("AF1240", "OS311", "KL1701"), savedOrder());
        activity.favoriteDown(null);
        assertEquals(List.of("AF1240", "OS311", "KL1701"), savedOrder());
        // The checked position follows the moved item into the last slot.
        assertEquals(2, edit.getCheckedItemPosition());
        activity.favoriteRemove(null);
        assertEquals(List.of("AF1240", "OS311"), savedOrder());
        // Removing clears the selection, so the next remove has nothing to act on and the edit
        // list keeps 2 rows.
        assertNull(activity.getFavoriteMgr().selectedIndex);
        activity.favoriteRemove(null);
        assertEquals(List.of("AF1240", "OS311"), savedOrder());
        assertEquals(2, edit.getCount());

        // The first back leaves edit mode and returns to the panel; the second back closes the
        // panel.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, visibility(activity, R.id.favorites_panel));
        assertEquals(View.GONE, visibility(activity, R.id.favorites_edit));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, visibility(activity, R.id.favorites_panel));
        screen.pause().stop().destroy();
    }

    @Test
    public void openingAnEmptyListShowsTheToastAndAsksNothing() {
        // No favorites are seeded, and each Robolectric test starts with fresh preferences, so the
        // list is empty.
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.favorites, 0);
        assertEquals(activity.getString(R.string.no_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(activity, R.id.favorites_panel));
        // favoritesView stays 0 because the panel never opened.
        assertEquals(0, activity.getBackHandler().favoritesView);
        screen.pause().stop().destroy();
    }
}
