/*
 * A Runnable that acts on one aircraft for the map activity of a search controller, with kind
 * choosing the action. Kind 0 always selects the plane, requests its track, loads photos and
 * refreshes. Every other kind acts only when no plane is selected yet, selecting it and
 * refreshing.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;

public final class MapUpdateTask implements Runnable {
    public final int kind;
    public final SearchController holder;
    public final AircraftSighting flight;


    public MapUpdateTask(SearchController searchController, AircraftSighting aircraft, int kind) {
        this.kind = kind;
        holder = searchController;
        flight = aircraft;
    }

    @Override
    public final void run() {
        NamedLocation aircraft;
        MapsActivity activity;
        SearchController searchController;
        switch (kind) {
            case 0: {
                aircraft = (flight);
                searchController = this.holder;
                activity = (searchController.activity);
                // planeTracker may be null; then selection is skipped, but the track request and
                // the photo load still run.
                PlaneMapManager planeMapManager = activity.planeTracker;
                if(planeMapManager != null){
                    planeMapManager.selectPlane(aircraft.name);
                }
                activity.requestTrack(aircraft.name);
                activity.loadPhotos();
                try {
                    // Any exception from refreshViews is ignored so the task always finishes
                    // normally.
                    activity.refreshViews();
                } catch (Exception exception) {
                }
                return;
            }


            default: {
                aircraft = (flight);
                searchController = this.holder;
                activity = searchController.activity;
                PlaneMapManager planeMapManager = activity.planeTracker;
                // An existing selection is never replaced here; with a null tracker only
                // refreshViews runs.
                if(planeMapManager == null
                        ||
                        ! planeMapManager.hasSelection()){
                    planeMapManager = activity.planeTracker;
                    if(planeMapManager != null){
                        planeMapManager.selectPlane(aircraft.name);
                    }
                    try {
                        activity.refreshViews();
                    } catch (Exception exception) {
                    }
                }
            }
        }

    }
}
