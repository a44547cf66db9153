/*
 * Tests the photo pagers shown when a plane or ship marker is selected. Setup saves a centre,
 * starts the screen, widens FakeMapService's viewport to 960 by 960 dp, and reports a user camera
 * move. Each test finds markers through FakeMapService and clicks one. It then waits with filled
 * until the pager's data belongs to that registration or ship, and checks pages, dots, title and
 * photo URLs. currentPage finds the visible page from the pager's scroll position; the size and
 * click checks rely on it.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.FakeMapService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Call;
import unnamed.ApiClient;
import unnamed.Ship;
import unnamed.ImageCallback;
import unnamed.MapsHolder;
import unnamed.PagerDotsController;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    /**
     * Created fresh for each test in startOverTheFleet and torn down in close.
     */
    private ActivityController<MapsActivity> screen;
    private MapsActivity activity;

    @Before
    public void startOverTheFleet() {
        MapsScreen.saveCentre(50.5, 4.0);
        screen = MapsScreen.start(null);
        activity = screen.get();
        // A tablet's view: wide enough to hold two of the stand-in's planes whatever its clock.
        MapsScreen.map().setViewportDp(960, 960);
        // The current camera is reported again as a user move after the viewport change, so the
        // app sees a move with the larger view.
        MapsScreen.map().userMovedCamera(MapsScreen.map().camera());
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void selectingAPlaneFillsItsPagerWithOneDotPerPage() {
        String key = planesOnMap(1).get(0);
        String registration = activity.planeTracker.getPlane(key).aircraftRegistration;
        MapsScreen.map().clickMarker(key);
        PagerDotsController pager = filled(activity.mapPagerMgr, registration);

        MapsHolder photos = pager.getPageData();
        // Five items, two of them in aiItems. The adapter count and the dot count follow
        // items.size(), and every URL contains the registration as a path segment.
        assertEquals(5, photos.items.size());
        assertEquals(2, photos.aiItems.size());
        for (int i = 0; i < photos.items.size(); i++) {
            assertTrue(photos.getPhotoUrl(i, false), photos.getPhotoUrl(i, false).contains("/" + registration + "/"));
        }
        assertEquals(5, pager.getPager().getAdapter().getCount());
        assertEquals(5, pager.getDots().getChildCount());
        assertEquals(photos.describe(0), pager.getTitleView().getText().toString());
        // The image arrives later. The 100 ms idle after it lets layout settle before the sizes
        // are compared.
        MapsScreen.idleUntil("the first photo", () -> ((ImageView) currentPage(pager.getPager())).getDrawable() != null, 10000);
        MapsScreen.idle(java.time.Duration.ofMillis(100));
        View page = currentPage(pager.getPager());
        assertTrue(pager.getPager().getWidth() > 0);
        // The shown page must fill the pager exactly in both width and height.
        assertEquals(pager.getPager().getWidth(), page.getWidth());
        assertEquals(pager.getPager().getHeight(), page.getHeight());
    }

    @Test
    public void anAnswerForAPlaneNoLongerSelectedIsDropped() throws IOException {
        // Two planes are needed so the selection can move away from the first.
        List<String> keys = planesOnMap(2);
        String first = activity.planeTracker.getPlane(keys.get(0)).aircraftRegistration;
        String second = activity.planeTracker.getPlane(keys.get(1)).aircraftRegistration;
        MapsScreen.map().clickMarker(keys.get(0));
        filled(activity.mapPagerMgr, first);
        MapsScreen.map().clickMarker(keys.get(1));
        PagerDotsController pager = filled(activity.mapPagerMgr, second);
        MapsHolder photos = pager.getPageData();

        // Late answers for the first plane, which is no longer selected.
        ApiClient loader = activity.imageLoader;
        // These calls for the first registration are executed directly on the test thread. Their
        // responses go to ImageCallback through both constructors, as answers that arrive after
        // the second plane was selected.
        Call images = loader.service.images(first);
        Call search = loader.service.search(first);
        new ImageCallback(first, loader, images).onResponse(images, images.execute());
        new ImageCallback(loader, first, search).onResponse(search, search.execute());
        // The pager must still hold the same MapsHolder with the second plane's five photos, so
        // late answers for an unselected registration leave it unchanged.
        assertEquals(photos, pager.getPageData());
        assertEquals(5, photos.items.size());
        for (int i = 0; i < photos.items.size(); i++) {
            assertTrue(photos.getPhotoUrl(i, false), photos.getPhotoUrl(i, false).contains("/" + second + "/"));
        }
    }

    @Test
    public void tappingAPageOpensThePhotoFullScreen() {
        String key = planesOnMap(1).get(0);
        MapsScreen.map().clickMarker(key);
        PagerDotsController pager = filled(activity.mapPagerMgr, activity.planeTracker.getPlane(key).aircraftRegistration);
        MapsHolder photos = pager.getPageData();

        // Clicking the first page starts EnlargeActivity with its URL. The isAI default is true,
        // so only an explicit false passes.
        currentPage(pager.getPager()).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnlargeActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(photos.getPhotoUrl(0, false), photo.getStringExtra("url"));
        assertFalse(photo.getBooleanExtra("isAI", true));

        int last = photos.items.size() - 1;
        // Jumping to the last page without animation and idling brings it to the scroll position
        // currentPage looks for. Its isAI must be true, and the default false makes a missing
        // extra fail.
        pager.getPager().setCurrentItem(last, false);
        MapsScreen.idle(java.time.Duration.ofMillis(100));
        currentPage(pager.getPager()).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(photos.getPhotoUrl(last, false), image.getStringExtra("url"));
        assertTrue(image.getBooleanExtra("isAI", false));
    }

    @Test
    public void selectingAShipFillsTheShipPager() {
        // Ship markers may come later than the screen's start, so the test waits for at least one.
        MapsScreen.idleUntil("ship markers", () -> !shipsOnMap().isEmpty(), 20000);
        String ship = shipsOnMap().get(0);
        MapsScreen.map().clickMarker(ship);
        PagerDotsController pager = filled(activity.shipPagerMgr, ship);

        MapsHolder photos = pager.getPageData();
        assertEquals(3, photos.items.size());
        for (int i = 0; i < photos.items.size(); i++) {
            assertTrue(photos.getPhotoUrl(i, false), photos.getPhotoUrl(i, false).contains("/ship/" + ship + "/"));
        }
        assertEquals(3, pager.getDots().getChildCount());
        assertEquals(photos.describe(0), pager.getTitleView().getText().toString());
    }

    /** The keys of the plane markers shown, once there are at least the given number. */
    private List<String> planesOnMap(int atLeast) {
        // The list is read again after the wait, so it may hold more than atLeast keys.
        MapsScreen.idleUntil("plane markers", () -> markers(false).size() >= atLeast, 20000);
        return markers(false);
    }

    private List<String> shipsOnMap() {
        return markers(true);
    }

    private List<String> markers(boolean ships) {
        List<String> keys = new ArrayList<>();
        for (FakeMapService.Marker marker : MapsScreen.map().markers()) {
            // A marker counts as a plane when its title is a key in planeTracker.planes, and as a
            // ship when its tag object is a Ship. Removed markers are skipped.
            boolean plane = activity.planeTracker != null && activity.planeTracker.planes.containsKey(marker.title);
            if (!marker.removed && (ships ? marker.tagObject() instanceof Ship : plane)) {
                keys.add(marker.title);
            }
        }
        return keys;
    }

    /** The pager, once it shows the photos of the given registration or ship. */
    private static PagerDotsController filled(PagerDotsController pager, String key) {
        // All three parts must hold: data exists, its first equals key, and the adapter has pages.
        // This way, data left from the previous selection is never accepted.
        MapsScreen.idleUntil("the photos of " + key, () -> pager.getPageData() != null
                && key.equals(pager.getPageData().first) && pager.getPager().getAdapter().getCount() > 0, 20000);
        return pager;
    }

    /** The page the pager shows: pages lie side by side, one pager width each. */
    private static View currentPage(ViewPager pager) {
        // Each child's left edge is compared with scrollX. For example, with the pager 960 pixels
        // wide and the third page shown, scrollX is 1920 and the child whose left is 1920 is
        // returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }
}
