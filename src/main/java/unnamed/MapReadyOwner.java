/*
 * Either drives the window's system bars through the platform insets controller or holds a session
 * and a main-thread handler, depending on which constructor ran. Only the window constructor fills
 * insetsController. setup and setLightStatusBars cast that field back, so they work only on an
 * object built that way.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Several roles, picked by the constructor. (Window, keyboard controller): the window's system bar
 * controller; insetsController is the platform WindowInsetsController.
 */
public class MapReadyOwner {
    public Window window;
    public Object insetsController;

    public MapReadyOwner(Window window, VariantHolder keyboardController) {
        this.window = window;
        // Window.getInsetsController exists from API 30. The field is stored untyped and cast at
        // each use.
        this.insetsController = window.getInsetsController();
    }

    public Object first;
    public Object second;

    /** A pair of values, filled in by the caller. */
    public MapReadyOwner(int unused, boolean unusedFlag) {
    }

    public Object session;
    public Object handler;

    /** The in-app review helper: its review service session and the main thread's handler. */
    public MapReadyOwner(InAppReviewSession session) {
        this.session = session;
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    /** The bars hidden later come back for a while on a swipe from the edge. */
    public void setup() {
        ((WindowInsetsController) insetsController).setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public void setLightStatusBars(boolean light) {
        // The mask limits the change to the light-status-bar bit, so other appearance flags stay
        // as they are. For example, false writes 0 into just that bit.
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        ((WindowInsetsController) insetsController).setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
