/*
 * On construction, loads the favourites from the preference store, wraps them in one ArrayAdapter
 * and attaches that adapter to the first ListView inside each of the two panels, so both lists
 * show the same data. A tap in either list stores the position in selectedIndex and calls refresh.
 * refresh notifies the adapter, asks the activity to refresh its views and marks the selected row
 * again in both lists. The adapter is backed by items itself, so changes to items appear after
 * refresh.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;

/**
 * The saved favourites (read from the preferences), the selected one and the list that shows them
 * in the favourites panel and its edit view. Tapping a row selects it.
 */
public final class FavoriteManager {
    public final MapsActivity activity;
    public final AppPreferences prefs;
    public final ArrayList items;
    /**
     * Null until a row is tapped, and while it is null refresh leaves every row unchecked.
     */
    public Integer selectedIndex;
    public final ListView listView;
    public final ArrayAdapter adapter;

    public FavoriteManager(MapsActivity activity) {
        this.activity = activity;
        this.prefs = activity.getPrefStore();
        this.items = prefs.loadFavorites();
        this.adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_activated_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Favorite favorite = (Favorite) getItem(position);
                // Rows show callsign, route and registration separated by two spaces; the aircraft
                // type is not shown.
                row.setText(favorite.callsign + "  " + favorite.route + "  " + favorite.registration);
                return row;
            }
        };
        ListView list = null;
        for (int panelId : new int[]{R.id.favorites_panel, R.id.favorites_edit}) {
            ListView found = findList(activity.findViewById(panelId));
            if (found != null) {
                found.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                found.setAdapter(adapter);
                found.setOnItemClickListener((parent, view, position, id) -> {
                    selectedIndex = position;
                    refresh();
                });
                // listView keeps the first panel's list. If neither panel has one, a new
                // unattached ListView is used, so listView is never null.
                if (list == null) {
                    list = found;
                }
            }
        }
        this.listView = list != null ? list : new ListView(activity);
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView, checking the view itself before its
        // children; a null view matches neither type and gives null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final boolean contains(Favorite favorite) {
        // Matches by Favorite.equals, so any favourite with the same four fields counts, whatever
        // its model.
        return items.contains(favorite);
    }

    /** Shows the list again with the selected row marked, and the panel its state asks for. */
    public final void refresh() {
        adapter.notifyDataSetChanged();
        // Exceptions from the activity's refresh are swallowed, so the selection is still marked
        // again below.
        try {
            activity.refreshViews();
        } catch (Exception ignored) {
        }
        for (int panelId : new int[]{R.id.favorites_panel, R.id.favorites_edit}) {
            ListView list = findList(activity.findViewById(panelId));
            if (list != null) {
                // Choices are cleared first so that only selectedIndex stays checked, also in the
                // list that was not tapped.
                list.clearChoices();
                if (selectedIndex != null) {
                    list.setItemChecked(selectedIndex, true);
                }
            }
        }
    }
}
