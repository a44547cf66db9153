/*
 * Robolectric test of the about screen: its page, its close button and back.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsThePageAndClosesByButtonOrBack() {
        // setup runs the activity through create, start and resume, so the WebView has been told
        // which page to load.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        WebView page = about.findViewById(2131230735);
        assertEquals(about.url, shadowOf(page).getLastLoadedUrl());
        assertFalse(about.isFinishing());
        // Clicking this view must finish the activity.
        about.findViewById(2131230840).performClick();
        assertTrue(about.isFinishing());

        // A fresh activity is used because the first is already finishing; it shows that back
        // alone also closes the screen.
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
