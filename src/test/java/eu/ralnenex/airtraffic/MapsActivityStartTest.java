/*
 * Drives MapsActivity's lifecycle under Robolectric through MapsScreen.start, which launches it
 * and waits for a map with a camera-idle listener. The tests check the inflated layout and drawer
 * menu, and lookups in the airport, airline and aircraft data. They also check the preferences
 * written on resume, opening the drawer, and what pause shuts down. Each test ends by taking the
 * controller through pause, stop and destroy so nothing carries into the next test.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen starts, resumes, opens its drawer and pauses. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityStartTest {

    @Test
    public void launchShowsTheMapLayoutTheDrawerMenuAndItsData() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        // The ids are used as they stand; only that each view or menu item is found is asserted.
        assertNotNull(activity.findViewById(2131231080));
        assertNotNull(activity.findViewById(2131230795));
        Menu menu = activity.getNavigationView().getMenu();
        for (int item : new int[] {2131231284, 2131231263, 2131230734, 2131231304, 2131231306, 2131230827,
                2131230987, 2131230801, 2131231459, 2131231161, 2131231162}) {
            assertNotNull("drawer item " + item, menu.findItem(item));
        }
        assertEquals("v25.0", menu.findItem(2131231459).getTitle().toString());
        assertEquals("London Heathrow Airport", activity.getAirports().getAirportByCode("LHR").name);
        assertEquals("Lufthansa", activity.getAirlineDb().findAirlineName("LH"));
        assertEquals("Airbus", activity.aircraftDb.findAircraft("A320").manufacturer);
        assertTrue(MapsScreen.map().callbackErrors().isEmpty());
        screen.pause().stop().destroy();
    }

    @Test
    public void firstResumeRegistersAndEveryResumeSyncsTheTime() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        SharedPreferences prefs = screen.get().getPrefStore().preferences;
        // uuid and timeshift are not there right after start, so the looper runs until both keys
        // exist. The stored timeshift must then be within 5 of zero.
        MapsScreen.idleUntil("uuid and timeshift", () -> prefs.contains("uuid") && prefs.contains("timeshift"), 10000);
        String uuid = prefs.getString("uuid", null);
        assertTrue(Math.abs(prefs.getInt("timeshift", -1)) <= 5);

        screen.pause();
        // 99999 marks the old timeshift, and clearing the active network sends the resume down its
        // no-network path. The wait below ends once the resume has overwritten the marker, which
        // shows the time is synced on every resume.
        prefs.edit().putInt("timeshift", 99999).commit();
        shadowOf(screen.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.resume();
        MapsScreen.idleUntil("the time again", () -> prefs.getInt("timeshift", 99999) != 99999, 10000);
        // A short extra idle lets posted work run before the uuid and the latest toast are read.
        MapsScreen.idle(java.time.Duration.ofMillis(300));
        // The uuid is unchanged, so the second resume did not register again.
        assertEquals(uuid, prefs.getString("uuid", null));
        assertEquals(screen.get().getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        assertFalse(activity.getDrawer().isDrawerOpen(GravityCompat.START));
        // menu takes a View, as an onClick handler would. The drawer only finishes sliding when
        // computeScroll is called, which idleDrawerUntil does.
        activity.menu(new View(activity));
        MapsScreen.idleDrawerUntil(activity, "the open drawer", () -> activity.getDrawer().isDrawerOpen(GravityCompat.START));
        screen.pause().stop().destroy();
    }

    @Test
    public void pauseStopsBothLoopsAndClosesTheDatabases() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        assertFalse(activity.paused);
        assertNotNull(activity.planeRefreshTask.second);
        assertNotNull(activity.shipRefreshTask.second);
        // The database handles are taken before pause so their isOpen state can be checked after
        // pause closes them.
        SQLiteDatabase airlines = activity.getAirlineDb().getReadableDatabase();
        SQLiteDatabase aircraft = activity.aircraftDb.getReadableDatabase();
        screen.pause();
        assertTrue(activity.paused);
        assertNull(activity.planeRefreshTask.second);
        assertNull(activity.shipRefreshTask.second);
        assertFalse(airlines.isOpen());
        assertFalse(aircraft.isOpen());
        // Counts the map:14 entries before stop and destroy; those two steps must log exactly one
        // more.
        long clears = MapsScreen.map().log().stream().filter("map:14"::equals).count();
        screen.stop().destroy();
        assertEquals(clears + 1, MapsScreen.map().log().stream().filter("map:14"::equals).count());
    }
}
