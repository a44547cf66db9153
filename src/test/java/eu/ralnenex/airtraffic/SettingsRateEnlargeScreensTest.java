package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.TrafficServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsRateEnlargeScreensTest {

    private static boolean checked(SettingsActivity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void settingsStoresEachChoiceAndShowsItAgainOnResume() {
        Intent withAds = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("admgr_is_ok", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, withAds).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(2131230891).getVisibility());
        settings.findViewById(2131231454).performClick();
        settings.findViewById(2131231033).performClick();
        settings.findViewById(2131231465).performClick();
        ((SeekBar) settings.findViewById(2131230797)).setProgress(40);
        SharedPreferences prefs = settings.getState().preferences;
        assertEquals(2, prefs.getInt("uni", -1));
        assertEquals(4, prefs.getInt("map-type", -1));
        assertFalse(prefs.getBoolean("vibrations", true));
        assertEquals(0.4F, prefs.getFloat("ad-volume", -1F), 0.001F);

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(2131230891).getVisibility());
        assertTrue(checked(again, 2131231454) && !checked(again, 2131231452));
        assertTrue(checked(again, 2131231033) && !checked(again, 2131231405));
        assertTrue(checked(again, 2131231465) && !checked(again, 2131231466));
        assertEquals(40, ((SeekBar) again.findViewById(2131230797)).getProgress());
    }

    @Test
    public void rateNowOpensTheStoreLaterOnlyClosesNeverStopsThePrompt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertFalse(rate.isFinishing());
        rate.findViewById(2131231496).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.skywatch", store.getDataString());
        assertTrue(prefs.getBoolean("dont_show_again", false));
        assertTrue(rate.isFinishing());

        prefs.edit().clear().commit();
        RateActivity later = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertFalse(later.isFinishing());
        later.findViewById(2131231061).performClick();
        assertTrue(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
        assertFalse(prefs.getBoolean("dont_show_again", false));

        RateActivity never = Robolectric.buildActivity(RateActivity.class).setup().get();
        never.findViewById(2131231166).performClick();
        assertTrue(never.isFinishing());
        assertNull(shadowOf(never).getNextStartedActivity());
        assertTrue(prefs.getBoolean("dont_show_again", false));
    }

    @Test
    public void enlargeShowsThePhotoOfItsUrlAndClosesOnBack() {
        TrafficServer.startIfNeeded();
        MapsScreen.startProviders();
        Intent photo = new Intent(RuntimeEnvironment.getApplication(), EnlargeActivity.class)
                .putExtra("url", "https://images.example/photos/D-ABCD.jpg");
        EnlargeActivity enlarge = Robolectric.buildActivity(EnlargeActivity.class, photo).setup().get();
        ImageView image = enlarge.findViewById(2131230970);
        MapsScreen.idleUntil("the photo", () -> image.getDrawable() instanceof BitmapDrawable, 10000);
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertFalse(enlarge.isFinishing());
        enlarge.onBackPressed();
        assertTrue(enlarge.isFinishing());
    }
}
