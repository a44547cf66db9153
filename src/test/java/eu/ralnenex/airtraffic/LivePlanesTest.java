/*
 * Robolectric tests of plane refreshing against the FakeMapService. Each test starts MapsActivity
 * at a saved camera and calls MapsScreen.planeMarker for 400a1b. It then checks where markers are
 * placed, that they move with the server's clock, that a panned camera is saved, and that the
 * refresh loop restarts.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.preference.PreferenceManager;
import com.google.android.gms.maps.FakeMapService;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.TrafficServer;
import unnamed.AppPreferences;

/**
 * The plane loop. The start view, around (50.2, 1.5) at zoom 6.3, always holds the whole of the
 * stand-in's LHR-CDG route (plane 400a1b) and none of FCO-VIE (300782), MUC-CPH (3c4dc2) or
 * VIE-ARN (440151); the view around (46.5, 14.5) at zoom 6 holds all of FCO-VIE.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlanesTest {
    private ActivityController<MapsActivity> screen;
    private MapsActivity activity;
    private FakeMapService map;

    @Before
    public void startOverWesternEurope() {
        // Written before the screen starts, so the activity opens at this camera; the zoom is
        // stored under zoom2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("latitude", 50.2F).putFloat("longitude", 1.5F).putFloat("zoom2", 6.3F).commit();
        screen = MapsScreen.start(null);
        activity = screen.get();
        map = MapsScreen.map();
        MapsScreen.planeMarker("400a1b");
    }

    @After
    public void tearDown() {
        // Each test gets its own screen, so every screen is taken through pause, stop and destroy.
        screen.pause().stop().destroy();
    }

    @Test
    public void planesInsideTheViewBecomeMarkers() {
        // These three planes lie outside the start view, so none of them may have a marker.
        for (String outside : new String[] {"300782", "3c4dc2", "440151"}) {
            assertNull(outside, map.marker(outside));
        }
        for (Object name : activity.planeTracker.markers.keySet()) {
            // Every marker the tracker holds must lie inside the visible bounds.
            assertTrue(map.visibleBounds().contains(map.marker((String) name).position));
        }
        assertTrue(map.callbackErrors().isEmpty());
    }

    @Test
    public void markersFollowTheServersClock() {
        FakeMapService.Marker marker = map.marker("400a1b");
        LatLng before = marker.position;
        float rotation = marker.rotation;
        // After the server clock moves by 120, the test idles for 10 s and then waits up to 10000
        // ms for the marker to leave its old position.
        TrafficServer.shiftClock(120);
        try {
            MapsScreen.idle(Duration.ofSeconds(10));
            MapsScreen.idleUntil("the moved plane", () -> !marker.position.equals(before), 10000);
        } finally {
            // Restored in finally because the clock belongs to the static TrafficServer that the
            // other tests also use.
            TrafficServer.shiftClock(-120);
        }
        // The same marker object is moved rather than removed, and its rotation must stay within 5
        // degrees of the old value.
        assertFalse(marker.removed);
        assertEquals(rotation, marker.rotation, 5.0F);
    }

    @Test
    public void panningSavesTheCameraAndFetchesTheNewView() {
        // Simulates a user pan to the view that holds all of FCO-VIE, so 300782 must appear and
        // the camera must be saved.
        map.userMovedCamera(new CameraPosition(new LatLng(46.5, 14.5), 6.0F, 0.0F, 0.0F));
        MapsScreen.planeMarker("300782");
        AppPreferences prefs = activity.getPrefStore();
        // Centre and zoom are compared within 1e-4 because the preferences keep them as floats.
        assertEquals(46.5, prefs.getCenter().latitude, 1e-4);
        assertEquals(14.5, prefs.getCenter().longitude, 1e-4);
        assertEquals(6.0F, prefs.getZoom(), 1e-4F);
        assertTrue(map.visibleBounds().contains(map.marker("300782").position));
    }

    @Test
    public void backToPlaneZoomRestartsTheLoop() {
        // The current loop object is kept to show that doPlane replaces it.
        Object loop = activity.planeRefreshTask.second;
        activity.doPlane(new View(activity));
        MapsScreen.idle(Duration.ofMillis(100));
        // doPlane must set zoom 6.35 in both the saved preferences and the map camera.
        assertEquals(6.35F, activity.getPrefStore().getZoom(), 1e-4F);
        assertEquals(6.35F, map.camera().zoom, 1e-4F);
        // A different object means the loop was restarted, and paused must be false afterwards.
        assertNotSame(loop, activity.planeRefreshTask.second);
        assertFalse(activity.paused);
    }
}
