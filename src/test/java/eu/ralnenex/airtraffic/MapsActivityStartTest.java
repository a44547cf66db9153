package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityStartTest {

    @Test
    public void startsWithItsMapAndTearsDown() {
        ActivityController<MapsActivity> screen = MapsScreen.start(null);
        assertTrue(MapsScreen.map().hasMarkerClickListener());
        assertTrue(MapsScreen.map().callbackErrors().isEmpty());
        screen.pause().stop().destroy();
    }
}
