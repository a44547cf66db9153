/*
 * Fills the ship panel from the marker controller's selected key. It looks up the Ship, shows the
 * panel and its margins, and writes the title and the name fields. resetView blanks and hides any
 * single view, found by id.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

/**
 * The selected ship's panel: its label and its MMSI. MarkerController hides it again when the
 * selection is cleared.
 */
public final class ShipOverlay implements MapOverlay {
    public final MapsActivity activity;
    public final View container;
    public MarkerController controller;

    public ShipOverlay(MapsActivity activity) {
        this.activity = activity;
        this.container = activity.findViewById(R.id.ship_panel);
    }

    /** Empties the view when it shows text, and hides it. */
    public final void resetView(int id) {
        View view = activity.findViewById(id);
        // An id that is not in the layout is ignored.
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        }
        view.setVisibility(View.GONE);
    }

    public final void refresh() {
        // Reading the field once into a local keeps the null check and the later use on the same
        // object.
        MarkerController controller = this.controller;
        // With no controller or no selection the panel is left as it is, neither shown nor hidden.
        if (controller == null || controller.selectedKey == null) {
            return;
        }
        // A selected key that has no ship in the markers map also leaves the panel untouched.
        Ship ship = (Ship) controller.markers.get((String) controller.selectedKey);
        if (ship == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        activity.setViewVisible(R.id.shipDetailsMargins, true);
        String label = ship.label;
        // A null or blank label falls back to the name, so a label of "  " shows the MMSI instead.
        ViewUtils.setText(activity, R.id.ft_number, label == null || label.trim().isEmpty() ? ship.name : label);
        activity.setViewVisible(R.id.ft_number, true);
        // This field also shows the name, whatever its id suggests.
        ViewUtils.setText(activity, R.id.ft_country, ship.name);
        activity.setViewVisible(R.id.ft_country, true);
    }
}
