/*
 * Robolectric tests of the smaller screens: SettingsActivity storing each choice and a new
 * instance showing it again, the preference summary providers, RateActivity's three buttons and
 * the dont_show_again flag, and EnlargeActivity loading a photo from its url extra. Views are
 * found by raw numeric ids, which must match the generated resource values. The enlarge test
 * starts TrafficServer and the map screen's providers before building the activity.
 */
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

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ralnenex.airtraffic.view.ZoomableImageView;
import server.TrafficServer;
import unnamed.FontHelper;
import unnamed.VariantHolder;

@RunWith(RobolectricTestRunner.class)
public class SettingsRateEnlargeScreensTest {

    /**
     * True when the radio button with this id is checked; any other view type fails the cast.
     */
    private static boolean checked(SettingsActivity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void settingsStoresEachChoiceAndShowsItAgainOnResume() {
        // Started with admgr_is_ok, the view 2131230891 is visible; the second launch below,
        // without the extra, finds it GONE.
        Intent withAds = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("admgr_is_ok", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, withAds).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(2131230891).getVisibility());
        // Three radio clicks and the seek bar at 40 show up as uni 2, map-type 4, vibrations false
        // and ad-volume 0.4, so the progress is stored divided by 100.
        settings.findViewById(2131231454).performClick();
        settings.findViewById(2131231033).performClick();
        settings.findViewById(2131231465).performClick();
        ((SeekBar) settings.findViewById(2131230797)).setProgress(40);
        SharedPreferences prefs = settings.getPrefs().preferences;
        assertEquals(2, prefs.getInt("uni", -1));
        assertEquals(4, prefs.getInt("map-type", -1));
        assertFalse(prefs.getBoolean("vibrations", true));
        assertEquals(0.4F, prefs.getFloat("ad-volume", -1F), 0.001F);

        // A fresh instance reads the stored values back: each clicked button is checked and its
        // neighbour not, and the seek bar returns to 40.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(2131230891).getVisibility());
        assertTrue(checked(again, 2131231454) && !checked(again, 2131231452));
        assertTrue(checked(again, 2131231033) && !checked(again, 2131231405));
        assertTrue(checked(again, 2131231465) && !checked(again, 2131231466));
        assertEquals(40, ((SeekBar) again.findViewById(2131230797)).getProgress());
    }

    @Test
    public void preferenceSummariesShowTheValueOnceSet() {
        EditTextPreference name = new EditTextPreference(RuntimeEnvironment.getApplication());
        // With no text the summary is the fallback string 2131820786; once text is set, the
        // summary is that text.
        assertEquals(name.getContext().getString(2131820786), new VariantHolder(0).provideSummary(name));
        name.setText("EGLL");
        assertEquals("EGLL", new VariantHolder(0).provideSummary(name));
        ListPreference unit = new ListPreference(RuntimeEnvironment.getApplication());
        unit.setEntries(new CharSequence[] {"Metric", "Imperial"});
        unit.setEntryValues(new CharSequence[] {"0", "1"});
        // The summary is the entry at the index of the matching entry value: value 1 is at index
        // 1, so Imperial.
        unit.setValue("1");
        assertEquals("Imperial", FontHelper.LIST_SUMMARY_PROVIDER.provideSummary(unit).toString());
    }

    @Test
    public void rateNowOpensTheStoreLaterOnlyClosesNeverStopsThePrompt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertFalse(rate.isFinishing());
        // Rate now starts an ACTION_VIEW store intent, sets dont_show_again and finishes.
        rate.findViewById(2131231496).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.skywatch", store.getDataString());
        assertTrue(prefs.getBoolean("dont_show_again", false));
        assertTrue(rate.isFinishing());

        // Clears the flag Rate now set, so the later and never cases start from false.
        prefs.edit().clear().commit();
        RateActivity later = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertFalse(later.isFinishing());
        // Later only finishes: nothing starts and the flag stays false.
        later.findViewById(2131231061).performClick();
        assertTrue(later.isFinishing());
        assertNull(shadowOf(later).getNextStartedActivity());
        assertFalse(prefs.getBoolean("dont_show_again", false));

        RateActivity never = Robolectric.buildActivity(RateActivity.class).setup().get();
        // Never finishes without starting anything, but it sets the flag.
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
        // The photo loads asynchronously, so this polls for up to 10000 ms until the drawable is a
        // bitmap.
        MapsScreen.idleUntil("the photo", () -> image.getDrawable() instanceof BitmapDrawable, 10000);
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A 160-pixel square ZoomableImageView is measured again after setImageDrawable, and its
        // image's longer side must then fit 160 within 0.5, so the 320-wide bitmap is scaled down
        // to fit.
        ZoomableImageView square = new ZoomableImageView(enlarge, null);
        int side = View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY);
        square.measure(side, side);
        square.setImageDrawable(image.getDrawable());
        square.measure(side, side);
        assertEquals(160, Math.max(square.imageWidth, square.imageHeight), 0.5F);
        assertFalse(enlarge.isFinishing());
        enlarge.onBackPressed();
        assertTrue(enlarge.isFinishing());
    }
}
