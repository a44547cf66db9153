/*
 * Adapts the platform insets callback to InsetsListener by wrapping incoming insets in a
 * WindowInsetsBuilder.
 */
package unnamed;

import android.view.View;

/** Hands a view's window insets to an InsetsListener. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void apply(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsBuilder(insets)).insets);
        // Asks for an insets pass now, so the listener also runs for the current insets instead of
        // waiting for the next change.
        view.requestApplyInsets();
    }
}
