/*
 * Factory behind MapsActivity's lazy fields. The kind fixed at construction picks which object
 * invoke builds, and every call builds a new one.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Builds the values of MapsActivity's lazy fields, one kind per field: 0 the search controller, 1
 * the drawer's navigation view, 2 the back handler, 3 the review manager, 4 the plane panel, 5 the
 * ship panel, 6 the country resolver, 7 the network monitor.
 */
public final class LazyInitializer implements Initializer {
    public final MapsActivity activity;
    public final int kind;

    public LazyInitializer(MapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 2, 3, 4, 5 and the default get the activity; the country resolver takes
        // nothing.
        switch (kind) {
            case 0:
                return new SearchController(activity);
            case 1:
                // Scans only the drawer's direct children and returns the first NavigationView, or
                // null when there is none.
                DrawerLayout drawer = activity.getDrawer();
                for (int i = 0; i < drawer.getChildCount(); i++) {
                    View child = drawer.getChildAt(i);
                    if (child instanceof NavigationView) {
                        return child;
                    }
                }
                return null;
            case 2:
                return new MapSearchBackHandler(activity);
            case 3:
                return new ReviewManagerHolder(activity);
            case 4:
                return new FlightInfoPanel(activity);
            case 5:
                return new ShipOverlay(activity);
            case 6:
                return new CountryResolver();
            // Kind 7 and any unlisted kind fall through to the network monitor.
            default:
                return new NetworkMonitor(activity);
        }
    }
}
