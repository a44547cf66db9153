/*
 * Adapts the drawer's item listener to an id callback. Implementers write only onMenuItemClicked,
 * and the default method always returns true.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/** Hands a drawer item's click on by its id; the item counts as handled. */
public interface NavigationListener extends NavigationView.OnNavigationItemSelectedListener {
    void onMenuItemClicked(int itemId);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        onMenuItemClicked(item.getItemId());
        return true;
    }
}
