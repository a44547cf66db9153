/*
 * Base activity that routes activity results through its own result registry before the
 * FragmentActivity handling, and exposes the back dispatcher.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's screens: an androidx FragmentActivity (a lifecycle owner whose system back
 * goes through its back dispatcher).
 */
public class HostActivity extends FragmentActivity {
    public final androidx.activity.result.ActivityResultRegistry resultRegistry = new androidx.activity.result.ActivityResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();

    /**
     * Returns FragmentActivity's own dispatcher, so callbacks added to it see the system back
     * press.
     */
    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result the registry claims is handled there only; super sees just the results the
        // registry does not take.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
