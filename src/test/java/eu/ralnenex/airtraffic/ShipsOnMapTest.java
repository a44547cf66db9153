/*
 * Robolectric tests of ship markers on the map screen. Setup saves a centre of 51.0, 6.5, starts
 * MapsActivity and waits up to 20000 ms until the marker keyed 211234560 carries a Ship tag. The
 * tests compare activity.shipMarkers with the fake map's markers, TrafficServer's fleet file and
 * the drawer's ship count, and they check that tapping a ship toggles its panel, icon and drawer
 * lock.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.FakeMapService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.TrafficServer;
import unnamed.Ship;
import unnamed.ShipViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ShipsOnMapTest {
    private ActivityController<MapsActivity> screen;
    private MapsActivity activity;

    @Before
    public void startOverTheNorthSea() {
        MapsScreen.saveCentre(51.0, 6.5);
        screen = MapsScreen.start(null);
        activity = screen.get();
        MapsScreen.idleUntil("ship markers", () -> shipMarker("211234560") != null, 20000);
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void theShipsInViewGetMarkersAndTheDrawerCountsThem() throws IOException {
        LatLngBounds view = MapsScreen.map().visibleBounds();
        LatLng centre = view.getCenter();
        // The edge lies half a span from the centre, so a ship more than 0.75 of a span away on
        // either axis is at least a quarter span outside and must have no marker; ships in the
        // margin between are left unchecked.
        double farLatitude = (view.northeast.latitude - view.southwest.latitude) * 0.75;
        double farLongitude = (view.northeast.longitude - view.southwest.longitude) * 0.75;
        int inView = 0;
        int far = 0;
        // shipMarkers.markers holds every known ship, drawn or not; each ship is looked up on the
        // map by its name field.
        for (Object value : activity.shipMarkers.markers.values()) {
            Ship ship = (Ship) value;
            if (view.contains(new LatLng(ship.latitude, ship.longitude))) {
                assertTrue(ship.name, shipMarker(ship.name) != null);
                inView++;
            } else if (Math.abs(ship.latitude - centre.latitude) > farLatitude || Math.abs(ship.longitude - centre.longitude) > farLongitude) {
                assertNull(ship.name, shipMarker(ship.name));
                far++;
            }
        }
        // Both cases must occur, so the start view really splits the fleet.
        assertTrue(inView > 0 && far > 0);

        // Each line beginning with "ship " in the fleet file is one ship; all of them must be in
        // shipMarkers, and drawer item 2131231161 shows that count, a space and the ships string.
        long fleet = Files.readAllLines(Paths.get(TrafficServer.FLEET)).stream().filter(line -> line.startsWith("ship ")).count();
        assertEquals(fleet, activity.shipMarkers.markers.size());
        assertEquals(fleet + " " + activity.getString(R.string.ships),
                activity.getNavigationView().getMenu().findItem(2131231161).getTitle().toString());
    }

    @Test
    public void aShipRowWithoutANameBindsAnEmptyName() {
        TextView name = new TextView(activity);
        new ShipViewHolder(activity, new TextView(activity), new TextView(activity), name).setNameText(null);
        assertEquals("", name.getText().toString());
    }

    @Test
    public void tappingAShipShowsItsPanelAndTappingItAgainHidesIt() {
        // The unselected icon is kept so the test can see a different icon while the ship is
        // selected and the very same object back after deselection.
        Object plainIcon = shipMarker("211234560").iconObject();
        MapsScreen.map().clickMarker("211234560");
        assertEquals("211234560", activity.shipMarkers.selectedKey);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ship_panel).getVisibility());
        assertEquals("NORDIC STAR", ((TextView) activity.findViewById(R.id.ft_number)).getText().toString());
        assertNotSame(plainIcon, shipMarker("211234560").iconObject());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getDrawer().getDrawerLockMode(GravityCompat.START));

        MapsScreen.map().clickMarker("211234560");
        assertNull(activity.shipMarkers.selectedKey);
        assertEquals(View.GONE, activity.findViewById(R.id.ship_panel).getVisibility());
        assertSame(plainIcon, shipMarker("211234560").iconObject());
        // Deselection only has to lift the closed lock, not restore a particular mode.
        assertFalse(activity.getDrawer().getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Only a marker whose tag is a Ship counts; a marker with this key and another tag reads as
     * missing.
     */
    private static FakeMapService.Marker shipMarker(String name) {
        FakeMapService.Marker marker = MapsScreen.map().marker(name);
        return marker != null && marker.tagObject() instanceof Ship ? marker : null;
    }
}
