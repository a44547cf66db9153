package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * kind 0 always selects the plane, shows a toast and loads photos. Any other kind selects it only
 * when nothing is selected yet.
 */
public final class MapUpdateTask implements Runnable {
    public final int kind;
    public final SearchController holder;
    public final AircraftSighting flight;


    public MapUpdateTask(SearchController mapsHolder, AircraftSighting aircraft, int kind) {
        this.kind = kind;
        holder = mapsHolder;
        flight = aircraft;
    }

    @Override
    public final void run() {
        NamedLocation aircraft;
        MapsActivity mainmenu;
        SearchController mapsHolder;
        switch (kind) {
            case 0: {
                aircraft = (flight);
                mapsHolder = this.holder;
                mainmenu = (mapsHolder.activity);
                PlaneMapManager planeMapManager = mainmenu.planeTracker;
                if(planeMapManager != null){
                    planeMapManager.selectPlane(aircraft.name);
                }
                mainmenu.showToast(aircraft.name);
                mainmenu.loadPhotos();
                // Exceptions from refreshViews are swallowed so the task still finishes.
                try {
                    mainmenu.refreshViews();
                } catch (Exception exception) {
                }
                return;
            }


            default: {
                aircraft = (flight);
                mapsHolder = this.holder;
                mainmenu = mapsHolder.activity;
                PlaneMapManager planeMapManager = mainmenu.planeTracker;
                // Runs only when there is no tracker or no current selection. With no tracker,
                // only the views refresh.
                if(planeMapManager == null
                        ||
                        ! planeMapManager.hasSelection()){
                    planeMapManager = mainmenu.planeTracker;
                    if(planeMapManager != null){
                        planeMapManager.selectPlane(aircraft.name);
                    }
                    try {
                        mainmenu.refreshViews();
                    } catch (Exception exception) {
                    }
                }
            }
        }

    }
}
