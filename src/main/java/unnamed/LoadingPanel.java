/*
 * Keeps the panel's progress view, a reference fixed at construction.
 */
package unnamed;

import android.view.View;

/** A panel whose progress view is shown once its content has loaded. */
public final class LoadingPanel {
    public final View progressView;

    public LoadingPanel(View progressView) {
        this.progressView = progressView;
    }
}
