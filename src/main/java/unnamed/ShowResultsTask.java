/*
 * Applies one batch of planes in list order, passing force to each update. Stale planes are
 * removed only after the whole batch has been applied.
 */
package unnamed;

import java.util.List;

/** Puts a refresh's planes on the map (new ones added, known ones moved) and drops stale ones. */
public final class ShowResultsTask implements Runnable {
    public final PlaneMapManager tracker;
    public final List planes;
    public final boolean force;

    public ShowResultsTask(PlaneMapManager tracker, List planes, boolean force) {
        this.tracker = tracker;
        this.planes = planes;
        this.force = force;
    }

    @Override
    public void run() {
        for (Object plane : planes) {
            tracker.updatePlane((AircraftSighting) plane, force);
        }
        // Runs once per batch, after every plane in it has been updated.
        tracker.removeStalePlanes();
    }
}
