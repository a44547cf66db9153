/*
 * Reads the tapped row's item from the adapter. Depending on kind, it either copies the item into
 * the search field or selects it as a plane.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * kind 0 puts a tapped suggestion into the search field; kind 1 (results) and kind 2 (recent)
 * select the tapped plane.
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchController controller;
    public final int kind;

    public SearchItemClickListener(SearchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        switch (kind) {
            case 0:
                String text = String.valueOf(item);
                controller.searchInput.setText(text);
                // Puts the cursor at the end of the inserted text; for "AB12" the selection goes
                // to 4.
                controller.searchInput.setSelection(text.length());
                break;
            default:
                // Every kind other than 0 casts the item to AircraftSighting, so those lists must
                // hold only planes.
                controller.selectFlight((AircraftSighting) item);
        }
    }
}
