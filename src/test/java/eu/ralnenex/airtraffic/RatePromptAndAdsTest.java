/*
 * Tests two reactions to plane selection in MapsActivity. One is the rate prompt, shown on
 * deselection once launch count, days since first launch and time since resume are high enough.
 * The other is the ads setup, which starts with the fourth selection. planesOnTheMap moves the
 * camera to bring planes onto the map. lastStarted drains the started-activity queue, so each
 * check sees only intents started since the previous drain.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class RatePromptAndAdsTest {

    private static List<String> planesOnTheMap(MapsActivity maps, int count) {
        // A user camera move to zoom 5.6 over that point makes the tracker fill its markers. The
        // wait ends once there are at least count of them.
        MapsScreen.map().userMovedCamera(new CameraPosition(new LatLng(49.5, 4.5), 5.6F, 0F, 0F));
        MapsScreen.idleUntil("planes on the map", () -> maps.planeTracker != null && maps.planeTracker.markers.size() >= count, 20000);
        // The key set is copied while holding the lock on planes, and the copy is returned for use
        // after the lock is released.
        synchronized (maps.planeTracker.planes) {
            return new ArrayList<>(maps.planeTracker.markers.keySet());
        }
    }

    /**
     * Empties the queue and returns its newest intent, or null when nothing was started since the
     * last call.
     */
    private static Intent lastStarted(MapsActivity maps) {
        ShadowActivity shadow = shadowOf(maps);
        Intent last = null;
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    @Test
    public void deselectingAPlaneOpensTheRatePromptUnlessItWasTurnedOff() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Five launches and a first launch four days back. The time since resume, set to 61 s
        // below, is the other input the prompt needs.
        prefs.edit().putLong("launch_count", 5L).putLong("date_first_launch", System.currentTimeMillis() - 4 * 86400000L).commit();
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity maps = screen.get();
        String plane = planesOnTheMap(maps, 1).get(0);
        maps.lastResumeTime = MapsActivity.currentTime() - 61000L;
        // Drains the intents started so far, so that only the prompt is found afterwards.
        lastStarted(maps);
        // Two clicks on the same marker select the plane and then deselect it.
        MapsScreen.map().clickMarker(plane);
        MapsScreen.map().clickMarker(plane);
        Intent prompt = lastStarted(maps);
        assertEquals(RateActivity.class.getName(), prompt.getComponent().getClassName());
        // The stored count of 5 became 6 through this test's own launch.
        assertEquals(6L, prefs.getLong("launch_count", 0L));

        // With dont_show_again set, deselecting starts nothing and launch_count stays at 6.
        prefs.edit().putBoolean("dont_show_again", true).commit();
        MapsScreen.map().clickMarker(plane);
        MapsScreen.map().clickMarker(plane);
        assertNull(lastStarted(maps));
        assertEquals(6L, prefs.getLong("launch_count", 0L));
        assertTrue(MapsScreen.map().callbackErrors().isEmpty());
        screen.pause().stop().destroy();
    }

    @Test
    public void theFourthPlaneSelectionStartsTheAdsAndSettingsAreToldSo() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        MapsActivity maps = screen.get();
        List<String> planes = planesOnTheMap(maps, 4);
        // Three selections leave adsManager null with selectionsSincePause at 3. The fourth
        // creates it, initialized and ready, with its own selection count starting at 1.
        for (int i = 0; i < 3; i++) {
            MapsScreen.map().clickMarker(planes.get(i));
        }
        assertEquals(3, maps.selectionsSincePause);
        assertNull(maps.adsManager);

        MapsScreen.map().clickMarker(planes.get(3));
        AdsManager ads = maps.adsManager;
        assertNotNull(ads);
        assertSame(zza.zza(maps).zzb(), ads.holder.third);
        assertTrue(ads.initialized);
        assertTrue(ads.adsReady);
        assertEquals(1, ads.markerSelections.count);

        lastStarted(maps);
        // The item id is used as it stands; it must start SettingsActivity with admgr_is_ok set to
        // true.
        maps.onMenuItemClicked(2131231304);
        Intent settings = lastStarted(maps);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("admgr_is_ok", false));

        // The volume is saved before the settings result returns. Handling that result must apply
        // 0.4 to MobileAds and make exactly one more ad request.
        maps.getPrefStore().editor.putFloat("ad-volume", 0.4F).apply();
        int requests = ads.adLoader.getRequestCount();
        shadowOf(maps).receiveResult(settings, 0, null);
        assertEquals(0.4F, MobileAds.getAppVolume(), 0.001F);
        assertEquals(requests + 1, ads.adLoader.getRequestCount());
        assertFalse(maps.isFinishing());
        assertTrue(MapsScreen.map().callbackErrors().isEmpty());
        screen.pause().stop().destroy();
    }
}
