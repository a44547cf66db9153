/*
 * The insets of the returned builder are what InsetsHelper hands back to the view.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsBuilder onApplyWindowInsets(View view, WindowInsetsBuilder insets);
}
