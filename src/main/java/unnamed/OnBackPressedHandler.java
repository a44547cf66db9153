/*
 * A back-press callback that dispatches on kind to the activity it was built with. The cast in
 * each case assumes the kind matches that activity's class.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import eu.ralnenex.airtraffic.EnlargeActivity;
import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Back handler of a screen. Registering it replaces the platform default, so each kind closes its
 * screen itself: kind 0 (About) and kind 4 (Settings) finish; kind 1 (Enlarge) dismisses the photo;
 * kind 3 (the map) first closes what its back handler closes, and only then finishes.
 */
public final class OnBackPressedHandler extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public OnBackPressedHandler(Activity activity, int kind) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
                ((EnlargeActivity) activity).dismiss();
                break;
            case 3:
                if (!((MapsActivity) activity).getBackHandler().handleBackPress()) {
                    activity.finish();
                }
                break;
            // Kinds 0 and 4, and any other value, finish the activity directly.
            default:
                activity.finish();
        }
    }
}
