/*
 * Handles back navigation on the map screen. It keeps favoritesView, showingResults and
 * detailsExpanded itself, and reads the drawer, selection and search state from MapsActivity and
 * SearchController on each call. handleBackPress picks one action, then hides the keyboard and
 * refreshes the views. exitSearch, hideSearchPanel and loadFavoritesRoute each reset their part of
 * the state and redraw. loadFavoritesRoute can also send every favorite callsign in one en-route
 * request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;

/**
 * Handles the back-press logic for the map screen, deciding which UI layer
 * to dismiss (drawer, search panel, favorites list, etc.).
 */
public final class MapSearchBackHandler {

    public final MapsActivity activity;
    /**
     * Fetched once in the constructor; handleBackPress and toString read its searchPending on
     * every call.
     */
    public final SearchController searchController;

    /**
     * 1 shows the favorites panel and 2 the favorites edit list; 0 shows neither. A back press
     * steps 2 to 1 through loadFavoritesRoute, then 1 to 0.
     */
    public int favoritesView = 0;
    /**
     * Chooses the last two selection branches of handleBackPress: false runs only the rate check,
     * true runs exitSearch first. exitSearch clears it.
     */
    public boolean showingResults = false;
    /**
     * Gives the expanded-panel branch priority over the results branches; hideSearchPanel clears
     * it.
     */
    public boolean detailsExpanded = false;

    public MapSearchBackHandler(MapsActivity activity) {
        this.activity = activity;
        this.searchController = activity.getSearchController();
    }

    /**
     * Branches run in priority order: favorites list, drawer, pending search, detailsExpanded panel,
     * then the rate check. Returns false only when none applies, skipping the keyboard and refresh
     * steps.
     */
    public final boolean handleBackPress() {
        toString();

        if (favoritesView == 2) {
            // Passes false, so only the favorites state moves to 1 and no en-route request is
            // sent.
            loadFavoritesRoute(false);
        } else if (favoritesView == 1) {
            favoritesView = 0;
        } else {
            Object right = activity.getNavigationView();
            // A null navigation view counts as a closed drawer.
            boolean menuOpen = right != null ?
                    activity.getDrawer().isDrawerOpen((View) right) : false;

            if (menuOpen) {
                activity.getDrawer().closeDrawers();
            } else if (searchController.searchPending) {
                searchController.hideSearch();
            } else if (activity.hasSelection() && detailsExpanded) {
                hideSearchPanel();
            } else if (activity.hasSelection() && !showingResults) {
                activity.checkRateAndReview(true);
            } else if (activity.hasSelection() && showingResults) {
                // The search UI is torn down before the rate check runs.
                exitSearch();
                activity.checkRateAndReview(true);
            } else return false;
        }

        // hide the keyboard in all cases
        View view = activity.getCurrentFocus();
        Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws a NullPointerException with this message if the service is missing, instead of
        // failing in the cast.
        Objects.requireNonNull(systemService, "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager");
        InputMethodManager imm = (InputMethodManager) systemService;
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Refresh errors are swallowed so that a handled back press still returns true.
        try {
            activity.refreshViews();
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Clears showingResults, collapses the panel, stops any track playback and unlocks the drawer.
     * It clears the activity's own searchPending, not the SearchController's, then re-centres and
     * refreshes.
     */
    public final void exitSearch() {
        showingResults = false;
        hideSearchPanel();
        if (activity.trackPlayback != null) {
            activity.trackPlayback.stop();
        }
        activity.updateMapUi();

        activity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED); // enable swipe to open menu
        activity.searchPending = false;
        FrameLayout layout = (FrameLayout) activity.findViewById(R.id.map);
        // -1 is MATCH_PARENT, so the map frame fills its parent in both directions, anchored to
        // the top.
        layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, Gravity.TOP));
        layout.requestLayout();
        layout.invalidate();
        activity.centerOnSelectedPlane();
        try {
            activity.refreshViews();
        } catch (Exception e) {
        }

        // Passes false for the open-search button and true for the top toolbar.
        ViewUtils.setViewState(activity, R.id.button_open_search, false);
        ViewUtils.setViewState(activity, R.id.top_toolbar, true);
    }

    /**
     * true gives MATCH_PARENT height and a fixed opaque colour; false gives WRAP_CONTENT height
     * and a transparent background.
     */
    public final void setSearchPanelExpanded(boolean expand) {
        ScrollView scroll = activity.findViewById(R.id.scrollView);
        ViewGroup.LayoutParams layoutParams = scroll.getLayoutParams();
        layoutParams.height = expand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        scroll.setLayoutParams(layoutParams);

        scroll.setBackgroundColor(expand ? Color.parseColor("#FF2d76b0") : Color.TRANSPARENT);
    }

    public final void loadFavoritesRoute(final boolean exit) {
        // Set to 1 whether or not exit is true.
        favoritesView = 1;
        if (exit) {
            FavoritesRepository repository = ((MapsActivity) activity.getFavoriteMgr().activity).favoritesRepository;
            if (repository != null) {
                ArrayList items = repository.favorites.items;
                ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    ids.add(((Favorite) item).callsign);
                }
                // An empty list becomes null, so no request is built or sent.
                if (ids.isEmpty()) {
                    ids = null;
                }
                if (ids != null) {
                    // join all favorite ids into a comma separated list
                    Iterator iterator = ids.iterator();
                    if (!iterator.hasNext()) {
                        Errors.fail("Empty collection can't be reduced.");
                        return;
                    }
                    Object joined = iterator.next();
                    // For the callsigns A, B and C, joined goes A, then A,B, then A,B,C.
                    while (iterator.hasNext()) {
                        String id = (String) iterator.next();
                        joined = (String) joined + "," + id;
                    }
                    String idList = (String) joined;
                    if (idList != null) {
                        Call call = repository.api.enRoute(idList, false);
                        Objects.toString(call.request());
                        Objects.toString(call.request());
                        // Runs asynchronously; EnRouteCallback gets the repository so it can
                        // handle the reply.
                        call.enqueue(new EnRouteCallback(repository));
                    }
                }
            }
        }

        // Clearing the selection and refreshing happen on every call, after any request is queued.
        activity.getFavoriteMgr().selectedIndex = null;
        activity.getFavoriteMgr().refresh();
    }

    /** Shows the current state again. */
    public final void refresh() {
        // Unlike the other refresh calls here, this one lets exceptions from refreshViews
        // propagate.
        activity.refreshViews();
    }

    /**
     * Clears detailsExpanded, shrinks the panel to its content and refreshes, ignoring refresh
     * errors.
     */
    public final void hideSearchPanel() {
        detailsExpanded = false;
        setSearchPanelExpanded(false);

        try {
            activity.refreshViews();
        } catch (Exception e) {
        }
    }

    @Override
    public final String toString() {
        // The favorites field reports the favoritesView level, 0 to 2.
        boolean inSearch = searchController.searchPending;
        boolean selection = activity.hasSelection();

        Object left = activity.getNavigationView();
        boolean leftOrEmpty = left != null ? activity.getDrawer().isDrawerOpen((View) left) : false;
        return "[ inSearch : " + inSearch + ", selection: " + selection + ", menu: " +
                leftOrEmpty + ", favorites: " + favoritesView + "]";
    }
}
