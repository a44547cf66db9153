/*
 * Shared helpers for the MapsActivity tests. They seed preferences, start TrafficServer and the
 * manifest's content providers, launch the activity, and pump the main looper until a condition
 * holds. Waits mix looper time with real sleeps, because the awaited work may come from other
 * threads in wall-clock time. Every wait has a real-time deadline and fails with an AssertionError
 * that names what it waited for. map() always returns FakeMapService.latest(), so callers see the
 * newest map object.
 */
package eu.ralnenex.airtraffic;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.maps.FakeMapService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.TrafficServer;

/** Test support: starts the main screen with the stand-ins and waits on it. */
final class MapsScreen {
    private MapsScreen() {
    }

    /** Saves the map centre the next start opens on, as the app keeps it between runs. */
    static void saveCentre(double latitude, double longitude) {
        // The values are stored as floats, so the coordinates lose precision. commit writes them
        // before the next launch reads them.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putFloat("latitude", (float) latitude).putFloat("longitude", (float) longitude).commit();
    }

    /** Lets the main looper run in small steps until the condition holds; fails after the deadline. */
    static void idleUntil(String what, BooleanSupplier condition, long timeoutMillis) {
        // Each round moves the looper clock 10 ms and sleeps 5 ms, so looper time runs ahead of
        // the wall clock the deadline uses.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            // The condition is tested before the deadline, so a condition already true on entry
            // returns without idling.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Launches MapsActivity (with the given intent, or none) and waits until its map is set up. */
    static ActivityController<MapsActivity> start(Intent intent) {
        TrafficServer.startIfNeeded();
        // Providers are created before the activity is built, as Android does before any activity
        // starts.
        startProviders();
        ActivityController<MapsActivity> screen = intent == null
                ? Robolectric.buildActivity(MapsActivity.class)
                : Robolectric.buildActivity(MapsActivity.class, intent);
        screen.setup();
        MapsActivity activity = screen.get();
        // googleMap alone is not enough; the latest map must also have a camera-idle listener
        // before the tests go on.
        idleUntil("the map", () -> activity.googleMap != null
                && FakeMapService.latest() != null && FakeMapService.latest().hasCameraIdleListener(), 20000);
        return screen;
    }

    /** Starts the main screen over Frankfurt and waits until the map shows planes. */
    static ActivityController<MapsActivity> startWithPlanes() {
        // Same effect as saveCentre(50.03, 8.57), so the map opens over Frankfurt.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putFloat("latitude", 50.03f).putFloat("longitude", 8.57f).commit();
        ActivityController<MapsActivity> screen = start(null);
        MapsActivity activity = screen.get();
        idleUntil("planes", () -> activity.planeTracker != null && !activity.planeTracker.planes.isEmpty(), 20000);
        return screen;
    }

    /** Creates the manifest's content providers (Picasso's among them), as Android does at an app's start. */
    static void startProviders() {
        try {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                // Each provider class is loaded by its manifest name and created with its
                // ProviderInfo. Any failure, such as a missing class, fails the test.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** idleUntil that also runs the drawer's slide, as the frames that Robolectric does not draw would. */
    static void idleDrawerUntil(MapsActivity activity, String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            // computeScroll runs before every check, so the drawer's slide moves on between looper
            // steps.
            activity.getDrawer().computeScroll();
            return condition.getAsBoolean();
        }, 5000);
    }

    /**
     * Waits for a plane's marker, in 100 ms steps of the main looper so that a failed refresh is
     * retried soon, serving the stand-in here if the JVM that served it has ended.
     */
    static FakeMapService.Marker planeMarker(String key) {
        long end = System.currentTimeMillis() + 20000;
        while (map().marker(key) == null) {
            assertTrue("timed out waiting for plane " + key + " at " + map().camera(), System.currentTimeMillis() < end);
            // Called every round, so the server is started again if it stopped during the wait.
            TrafficServer.startIfNeeded();
            // 100 ms of looper time per round lets a retry scheduled after a failed refresh run
            // soon.
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return map().marker(key);
    }

    static FakeMapService map() {
        return FakeMapService.latest();
    }

    static void idle(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
