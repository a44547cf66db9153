/*
 * Sends the click through the host's back dispatcher, so any back handling the screen registers
 * also runs for the close button.
 */
package unnamed;

import android.view.View;

/** The close button of a screen (kind 0 About, kind 5 Settings): goes back like the back key. */
public final class CloseClickListener implements View.OnClickListener {
    public final HostActivity activity;
    public final int kind;

    public CloseClickListener(HostActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getBackDispatcher().onBackPressed();
    }
}
