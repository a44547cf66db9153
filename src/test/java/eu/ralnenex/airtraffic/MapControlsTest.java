/*
 * Robolectric tests of the map screen's controls. Each test starts MapsActivity through MapsScreen
 * and acts through the drawer helpers or direct calls. It waits on the looper with
 * MapsScreen.idleUntil or idleDrawerUntil, then checks the camera, preferences, started intents,
 * toasts or finishing state before tearing the screen down. Location is faked by placeUser, which
 * gives the shadow LocationManager a last-known GPS position.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My location, the drawer items, the settings result and back on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapControlsTest {
    /**
     * Coarse location is the only permission these tests grant or expect.
     */
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Test
    public void myLocationWithThePermissionCentresTheMapThere() {
        // Granted before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        SharedPreferences prefs = activity.getPrefStore().preferences;
        // The flag starts false and must turn true once a location has been used.
        assertFalse(prefs.getBoolean("got-ever_location", false));

        placeUser(activity, 48.35, 11.79);
        // After this click the camera must reach the user's position within 5000 ms, to within
        // 1e-4 degrees.
        activity.findViewById(2131231015).performClick();
        MapsScreen.idleUntil("the camera on the user", () -> near(MapsScreen.map().camera().target, 48.35, 11.79), 5000);
        assertTrue(prefs.getBoolean("got-ever_location", false));
        screen.pause().stop().destroy();
    }

    @Test
    public void withoutThePermissionItAsksForItAndGoesOnOnceGranted() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        ShadowActivity shadow = shadowOf(activity);
        // No request exists before the drawer item is picked, so the screen asks only on demand.
        assertNull(shadow.getLastRequestedPermission());
        pickDrawerItem(activity, 2131230827);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // 12345 is the request code that the result delivered below must carry.
        assertEquals(12345, asked.requestCode);
        assertEquals(COARSE, asked.requestedPermissions[0]);

        // After 15 s of idling a new request object appears with the same code, so the screen asks
        // again while the permission is missing.
        MapsScreen.idle(Duration.ofSeconds(15));
        assertNotSame(asked, shadow.getLastRequestedPermission());
        assertEquals(12345, shadow.getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(COARSE);
        placeUser(activity, 40.64, -73.78);
        // 0 is PackageManager.PERMISSION_GRANTED. Delivering it after granting and placing the
        // user lets the screen go on and centre the camera.
        activity.onRequestPermissionsResult(12345, new String[] {COARSE}, new int[] {0});
        MapsScreen.idleUntil("the camera on the user", () -> near(MapsScreen.map().camera().target, 40.64, -73.78), 5000);
        assertTrue(activity.getPrefStore().preferences.getBoolean("got-ever_location", false));
        screen.pause().stop().destroy();
    }

    @Test
    public void eachDrawerItemStartsWhatItNamesAndTheDrawerCloses() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        ShadowActivity shadow = shadowOf(activity);

        pickDrawerItem(activity, 2131231263);
        // Reading the next started intent also takes it off the shadow's queue, so each check sees
        // only the latest pick.
        assertEquals(RateActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pickDrawerItem(activity, 2131230734);
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        pickDrawerItem(activity, 2131231304);
        // Settings is started for a result, and the shadow records that intent in both queues, so
        // getNextStartedActivity returns the same intent.
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(settings, shadow.getNextStartedActivity());
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // hasExtra together with a true default shows that the extra is present and false, not
        // merely absent.
        assertTrue(settings.hasExtra("admgr_is_ok"));
        assertFalse(settings.getBooleanExtra("admgr_is_ok", true));
        pickDrawerItem(activity, 2131231306);
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the intent carrying the text.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.app.example/airtraffic.html", share.getStringExtra(Intent.EXTRA_TEXT));
        pickDrawerItem(activity, 2131230987);
        // This item only shows a toast.
        assertEquals(activity.getString(2131820782), ShadowToast.getTextOfLatestToast());
        pickDrawerItem(activity, 2131230801);
        // This item starts nothing and leaves the activity running.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
        pickDrawerItem(activity, 2131231284);
        // The search item leaves a search pending instead of starting a screen.
        assertTrue(activity.getSearchController().searchPending);
        screen.pause().stop().destroy();
    }

    @Test
    public void settingsResultOkRestartsTheScreenAndAnotherReappliesTheMapType() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        ShadowActivity shadow = shadowOf(activity);
        pickDrawerItem(activity, 2131231304);
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        // The map type changes while settings is open, so even a cancelled result must apply it,
        // and the fake map then reports 4.
        activity.getPrefStore().preferences.edit().putInt("map-type", 4).commit();
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(4, MapsScreen.map().mapType());
        assertFalse(activity.isFinishing());

        pickDrawerItem(activity, 2131231304);
        // RESULT_OK finishes this activity and starts a new MapsActivity.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(MapsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy();
    }

    @Test
    public void backClosesAnOpenDrawerBeforeAnythingElse() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity activity = screen.get();
        pickDrawerItem(activity, 2131231284);
        assertTrue(activity.getSearchController().searchPending);
        // The drawer is opened over a pending search, so back has two things it could close.
        openDrawer(activity);

        // The first back only closes the drawer, and the search stays pending.
        activity.onBackPressed();
        MapsScreen.idleDrawerUntil(activity, "the closed drawer", () -> !activity.getDrawer().isDrawerOpen(GravityCompat.START));
        assertTrue(activity.getSearchController().searchPending);
        // back clears the search without finishing; only the system back that follows finishes the
        // activity.
        activity.back(new View(activity));
        assertFalse(activity.getSearchController().searchPending);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }

    private static void placeUser(MapsActivity activity, double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager locations = activity.getSystemService(LocationManager.class);
        // The provider is enabled and given a last-known fix, which the shadow returns whenever it
        // is asked.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static boolean near(LatLng position, double latitude, double longitude) {
        // 1e-4 degrees is about 11 m of latitude, which tolerates float rounding in the camera.
        return Math.abs(position.latitude - latitude) < 1e-4 && Math.abs(position.longitude - longitude) < 1e-4;
    }

    private static void openDrawer(MapsActivity activity) {
        // The drawer animates open, so the looper is idled until the drawer reports itself open.
        activity.menu(new View(activity));
        MapsScreen.idleDrawerUntil(activity, "the open drawer", () -> activity.getDrawer().isDrawerOpen(GravityCompat.START));
    }

    /** Opens the drawer, taps the item, and waits for the drawer to close again. */
    private static void pickDrawerItem(MapsActivity activity, int item) {
        openDrawer(activity);
        activity.getNavigationView().getMenu().performIdentifierAction(item, 0);
        // Waiting for the drawer to close keeps the next pick from starting while the drawer is
        // still moving.
        MapsScreen.idleDrawerUntil(activity, "the closed drawer", () -> !activity.getDrawer().isDrawerOpen(GravityCompat.START));
    }
}
