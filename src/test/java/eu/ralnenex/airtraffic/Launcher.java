/*
 * Runs as a JUnit test only to host the app under Robolectric. The steps are: server, providers,
 * intent, activity setup, timed looping, and finally drawing the decor view into a bitmap that is
 * written to disk.
 */
package eu.ralnenex.airtraffic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.TrafficServer;

/**
 * The start command (README): launches one screen in the host, Robolectric, lets its main looper
 * run for -Dseconds, and saves its window as target/screenshots/NAME.png. -Dactivity names the
 * screen (MapsActivity when absent); -Dextras gives its intent extras as key=value,... ("true" and
 * "false" become booleans). The stand-in server (stubs/server) is started first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        TrafficServer.startIfNeeded();
        MapsScreen.startProviders();
        String name = System.getProperty("activity", "MapsActivity");
        // A name containing a dot is used as a full class name; otherwise the app's package is put
        // in front. asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(
                name.contains(".") ? name : "eu.ralnenex.airtraffic." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Pairs without "=" are skipped, and this also covers the empty default. Only the first
        // "=" splits a pair, so a=true,b=x=y gives a boolean a and the string "x=y" for b.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // seconds may be fractional: 0.5 gives 500 ms, and the default 3 gives 3000 ms.
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("seconds", "3")) * 1000);
        while (System.currentTimeMillis() < end) {
            // Each turn runs 10 ms of queued main-looper work and then really sleeps 10 ms, so
            // work on other threads gets wall-clock time to post back.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes drawing into this bitmap produce real pixels. The decor view
        // must already have a size from setup.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        File file = new File("target/screenshots/" + screen.getSimpleName() + ".png");
        // Creates target/screenshots if it is missing; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
