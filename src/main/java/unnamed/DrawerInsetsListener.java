/*
 * Stores the latest window insets on a DrawerLayout, decides whether the layout must draw,
 * requests a relayout, and returns the insets with the system window insets consumed.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements android.view.View.OnApplyWindowInsetsListener {
    @Override
    public final android.view.WindowInsets onApplyWindowInsets(android.view.View view, android.view.WindowInsets windowInsets) {
        boolean hasTopStatusBarInset;
        androidx.drawerlayout.widget.DrawerLayout drawerLayout = (DrawerLayout) view;

        boolean z = true;

        // Only a positive top inset sets the flag; zero or a negative value leaves it false.
        if (windowInsets.getSystemWindowInsetTop() <= 0) {
            z = false;
        }

        drawerLayout.E = windowInsets;
        drawerLayout.F = z;
        // Drawing stays on when there is a top inset or a background; only with neither does the
        // layout skip onDraw.
        if (!z && drawerLayout.getBackground() == null) {
            hasTopStatusBarInset = false;
        } else {
            hasTopStatusBarInset = true;
        }
        drawerLayout.setWillNotDraw(!hasTopStatusBarInset);
        // Relayout is needed so the newly stored insets take effect.
        drawerLayout.requestLayout();

        android.view.WindowInsets insets = windowInsets.consumeSystemWindowInsets();

        return insets;
    }
}
