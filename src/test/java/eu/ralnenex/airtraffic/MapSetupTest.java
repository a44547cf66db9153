/*
 * Checks, under Robolectric, how MapsActivity gets its map and sets it up. One test launches the
 * screen with a saved map type and waits for the map. The other finishes the screen at once and
 * expects no map request. Both start TrafficServer and remember FakeMapService.latest() before
 * launching, so a different instance afterwards shows the activity asked for a map. assertInOrder
 * compares the recorded call log with an expected order.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.FakeMapService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.TrafficServer;

/** The map arrives after the startup delay and setupMap wires it. */
@RunWith(RobolectricTestRunner.class)
public class MapSetupTest {

    @Test
    public void mapArrivesAfterTheStartupDelayAndIsSetUp() {
        // Map type 2 is committed before the activity is built, so setup can read it. The test
        // later expects map.mapType() to report the same 2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("map-type", 2).commit();
        TrafficServer.startIfNeeded();
        FakeMapService before = FakeMapService.latest();
        // Uptime is taken before setup, so the elapsed time covers the whole launch. It must reach
        // at least 2500 ms before googleMap is set.
        long start = SystemClock.uptimeMillis();
        ActivityController<MapsActivity> screen = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity activity = screen.get();
        MapsScreen.idleUntil("the map", () -> activity.googleMap != null, 20000);
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
        // googleMap being set does not end setup. The wait goes on until a new FakeMapService
        // exists and its log holds the entry the sequence below ends with.
        MapsScreen.idleUntil("the camera idle after the first move",
                () -> FakeMapService.latest() != before && FakeMapService.latest().log().contains("map:1"), 20000);
        FakeMapService map = MapsScreen.map();
        // Other calls may sit between these entries; only their relative order is checked.
        assertInOrder(map.log(), "fragment:12", "map:14", "map:16", "map:18", "map:25", "ui:5", "ui:4",
                "map:92", "map:99", "map:30", "map:33", "map:32", "map:4", "map:1");
        assertEquals(2, map.mapType());
        assertFalse(map.trafficEnabled());
        assertEquals(2.6f, map.minZoom(), 0.0f);
        assertTrue(map.uiSetting(4) && map.uiSetting(5));
        assertTrue(map.callbackErrors().isEmpty());
        assertNotNull(activity.planeTracker);
        assertFalse(activity.airportMarkers.hasSelection() || activity.portMarkers.hasSelection());
        screen.pause().stop().destroy();
    }

    @Test
    public void aClosingScreenAsksForNoMap() {
        TrafficServer.startIfNeeded();
        FakeMapService before = FakeMapService.latest();
        ActivityController<MapsActivity> screen = Robolectric.buildActivity(MapsActivity.class).setup();
        // finish() is called straight after setup. Three seconds of looper time then outlast the
        // startup delay, and an unchanged latest() shows no map was asked for.
        screen.get().finish();
        MapsScreen.idle(Duration.ofSeconds(3));
        assertSame(before, FakeMapService.latest());
        assertNull(screen.get().googleMap);
        screen.pause().stop().destroy();
    }

    /**
     * Tests that expected is a subsequence of log. One iterator is shared by all expected entries,
     * so each search resumes after the previous match. For example, log [a, x, b] passes for (a,
     * b) but fails for (b, a): once b is found the iterator is used up, so a is never reached.
     */
    private static void assertInOrder(List<String> log, String... expected) {
        Iterator<String> calls = log.iterator();
        for (String call : expected) {
            boolean found = false;
            while (!found && calls.hasNext()) found = calls.next().equals(call);
            assertTrue(call + " in order in " + log + ", expected " + Arrays.asList(expected), found);
        }
    }
}
