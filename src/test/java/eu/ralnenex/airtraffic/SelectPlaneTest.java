/*
 * Robolectric tests of selecting one aircraft on the map screen. Each test starts MapsActivity
 * from preferences written in startWithThePlane, drives the fake map with marker and info-window
 * clicks followed by a short idle, and checks the tracker's selectedKey, the marker's z-index, the
 * drawer lock, the panels and the flight client. Two tests instead exercise AircraftSighting and
 * the aircraft database directly.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.FakeMapService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import eu.ralnenex.airtraffic.model.Point;
import unnamed.AircraftSighting;

/**
 * Selecting a plane. The start view, around (50.2, 1.5) at zoom 6.3, always holds the stand-in's
 * plane 400a1b: G-EUPA, flight BA303, an A319 from LHR to CDG.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPlaneTest {
    /**
     * Used both as the fake map's marker key and as the value planeTracker.selectedKey takes, so
     * assertions compare the two directly.
     */
    private static final String PLANE = "400a1b";
    private ActivityController<MapsActivity> screen;
    private MapsActivity activity;
    private FakeMapService map;

    @Before
    public void startWithThePlane() {
        // Written with commit, which is synchronous, before the activity starts, so it opens over
        // the plane's area; the zoom is stored under zoom2.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("latitude", 50.2F).putFloat("longitude", 1.5F).putFloat("zoom2", 6.3F).commit();
        screen = MapsScreen.start(null);
        activity = screen.get();
        map = MapsScreen.map();
        MapsScreen.planeMarker(PLANE);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The first polyline still on the map with more than two points, which leaves out two-point
     * lines; null until such a line exists, which the first test polls for.
     */
    private FakeMapService.Polyline track() {
        for (FakeMapService.Polyline line : map.polylines()) {
            if (!line.removed && line.points.size() > 2) {
                return line;
            }
        }
        return null;
    }

    /**
     * Idles 50 ms so the work the click posts has run before the caller asserts.
     */
    private void tap() {
        map.clickMarker(PLANE);
        MapsScreen.idle(Duration.ofMillis(50));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAPlaneFillsThePanelAndDrawsItsRouteAndTrack() {
        tap();
        // Polls for up to 10000 ms so every assertion below runs after the track is drawn.
        MapsScreen.idleUntil("the track", () -> track() != null, 10000);
        assertEquals(PLANE, activity.planeTracker.selectedKey);
        // Selection raises the marker to z-index 10 and locks the start drawer closed; deselecting
        // restores 0 and unlocks it.
        assertEquals(10.0F, map.marker(PLANE).zIndex, 0.0F);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getDrawer().getDrawerLockMode(GravityCompat.START));
        assertEquals(1, activity.selectionsSincePause);
        assertTrue(activity.findViewById(R.id.panel_summary).isShown());
        assertEquals("BA303", text(R.id.flight_title));
        assertTrue(activity.findViewById(R.id.flight_title).getWidth() > 0);
        assertEquals("G-EUPA", text(R.id.plane_airline));
        assertEquals("British Airways", text(R.id.airline_name));
        assertEquals("LHR", text(R.id.origin));
        assertEquals("CDG", text(R.id.destination));
        assertEquals("London Heathrow Airport", text(R.id.from_name));
        assertEquals("Charles de Gaulle International Airport", text(R.id.to_name));
        assertEquals("Airbus A319", text(R.id.aircraft_type));
        boolean dashedToArrival = false;
        for (FakeMapService.Polyline line : map.polylines()) {
            dashedToArrival |= !line.removed && line.pattern != null;
        }
        assertTrue(dashedToArrival);
        assertNull(activity.flightClient.pendingCall);
        assertTrue(map.callbackErrors().isEmpty());
    }

    @Test
    public void aTrackMayTurnAcrossNorthButNotSharply() {
        // Taking the two positions and then the current one as a path, read latitude then
        // longitude, the legs head about 4° west of north and then about 4° east of north, a turn
        // of about 9° through north that passes with 10; a current longitude of 1.2 swings the
        // last leg to about 54°, a turn near 58°, which fails.
        AircraftSighting plane = new AircraftSighting("track", 0, 50.2, 0.9997, 0);
        plane.positions.add(new Point(50.0, 1.0, 0, 0));
        plane.positions.add(new Point(50.1, 0.988, 0, 0));
        assertTrue(plane.isConsistentTrack(10));
        plane.longitude = 1.2;
        assertFalse(plane.isConsistentTrack(10));
    }

    @Test
    public void anAircraftDatabaseTheHelperCreatesAnswersLookups() {
        // After the helper is closed and its file deleted, a lookup still returns, null for A319,
        // instead of failing.
        activity.aircraftDb.close();
        activity.deleteDatabase("aircrafts.db");
        assertNull(activity.aircraftDb.findAircraft("A319"));
    }

    @Test
    public void aPlaneWithoutItsTimesAsksItsFlight() {
        AircraftSighting plane = activity.planeTracker.findPlane(PLANE);
        // Clears both departure times on the tracker's own sighting, so the next tap asks for the
        // flight.
        plane.departure.scheduledTime = null;
        plane.departure.actualTime = null;
        tap();
        // Checked straight after the tap: once the flight answers, pendingCall is null again, as
        // the first test asserts, and scheduledTime is filled back in.
        assertTrue(activity.flightClient.pendingCall.request().url().toString().endsWith("/BA303"));
        MapsScreen.idleUntil("the flight's departure time", () -> plane.departure.scheduledTime != null, 10000);
        assertTrue(plane.hasBothAirports());
    }

    @Test
    public void tappingAgainOrBackDeselects() {
        tap();
        assertEquals(PLANE, activity.planeTracker.selectedKey);
        tap();
        assertNull(activity.planeTracker.selectedKey);
        assertEquals(0.0F, map.marker(PLANE).zIndex, 0.0F);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.getDrawer().getDrawerLockMode(GravityCompat.START));
        // With a plane selected, the first back press only deselects and hides the summary; the
        // activity finishes only on the second.
        tap();
        activity.onBackPressed();
        MapsScreen.idle(Duration.ofMillis(50));
        assertNull(activity.planeTracker.selectedKey);
        assertFalse(activity.findViewById(R.id.panel_summary).isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInfoWindowShowsThePlaneAndOpensItsDetails() {
        activity.planeTracker.getMarker(PLANE).showInfoWindow();
        MapsScreen.idleUntil("the info window", () -> map.marker(PLANE).infoWindowView != null, 5000);
        View window = (View) map.marker(PLANE).infoWindowView;
        assertEquals("BA303", ((TextView) window.findViewById(R.id.infoTitle)).getText().toString());
        // Clicking the info window selects the plane and opens the details panel; back then closes
        // only the details and keeps the selection.
        map.clickInfoWindow(PLANE);
        MapsScreen.idle(Duration.ofMillis(50));
        assertEquals(PLANE, activity.planeTracker.selectedKey);
        assertTrue(activity.findViewById(R.id.panel_details).isShown());
        activity.onBackPressed();
        assertFalse(activity.findViewById(R.id.panel_details).isShown());
        assertEquals(PLANE, activity.planeTracker.selectedKey);
    }

    @Test
    public void rotationKeepsTheSelectionAndTurnsThePhotoPanel() {
        tap();
        // setQualifiers adds landscape and configurationChange delivers it; the same activity
        // instance afterwards shows the change is handled in place rather than by recreation, so
        // the selection survives and the photo container's ratio becomes W,1:3.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration landscape = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        screen.configurationChange(landscape);
        MapsScreen.idle(Duration.ofMillis(50));
        assertEquals(activity, screen.get());
        assertEquals(PLANE, activity.planeTracker.selectedKey);
        View panel = activity.findViewById(R.id.view_pager_container);
        assertEquals("W,1:3", ((ConstraintLayout.LayoutParams) panel.getLayoutParams()).dimensionRatio);
        assertNotNull(activity.planeTracker.getSelectedPlane());
    }
}
