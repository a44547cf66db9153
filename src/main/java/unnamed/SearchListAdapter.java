/*
 * An ArrayAdapter on the one-line list item. Rows whose item is an AircraftSighting get a composed
 * label; any other item keeps the adapter's default text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of the search panel: kind 0 holds suggestion texts, kinds 1 (results) and 2 (recent)
 * hold planes, shown by flight number, route and registration.
 */
public final class SearchListAdapter extends ArrayAdapter {
    public final int kind;

    public SearchListAdapter(Context context, List items, int kind) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.kind = kind;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view, recycled from convertView when possible, is kept and only its text is
        // replaced.
        TextView view = (TextView) super.getView(position, convertView, parent);
        Object item = getItem(position);
        if (item instanceof AircraftSighting) {
            AircraftSighting plane = (AircraftSighting) item;
            // The callsign is preferred, and the name is used when it is null. Route code and
            // registration follow, each after two spaces and each left out when null; callsign
            // AB1, route R2 and a null registration give "AB1  R2".
            StringBuilder text = new StringBuilder(plane.callsign != null ? plane.callsign : plane.name);
            if (plane.routeCode != null) {
                text.append("  ").append(plane.routeCode);
            }
            if (plane.aircraftRegistration != null) {
                text.append("  ").append(plane.aircraftRegistration);
            }
            view.setText(text);
        }
        return view;
    }
}
