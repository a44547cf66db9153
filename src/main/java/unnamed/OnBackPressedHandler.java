package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handler of a screen. Registering it replaces the platform default, so each kind closes its
 * screen itself: kind 0 (About) and kind 4 (Settings) finish.
 */
public final class OnBackPressedHandler extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public OnBackPressedHandler(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            default:
                activity.finish();
        }
    }
}
