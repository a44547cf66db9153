/*
 * A Runnable with two jobs, chosen by kind. Kind 0 refreshes a PlaneMapManager's route renderer;
 * any other kind runs the plane loop on a MapsHolder. The loop asks for planes within the
 * projection's bounds at scale 1.0 and then reposts itself on the holder's Handler. It stops once
 * the activity is paused or the holder's second slot no longer holds this task.
 */
package unnamed;

import android.os.Handler;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Kind 0 redraws the selected plane's route. Kind 7 is the plane loop held by MapsHolder kind 7:
 * it asks the planes inside the visible bounds and runs again after a pause, until the activity
 * pauses or the holder drops it.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshTask(PlaneMapManager tracker, int kind) {
        this.kind = kind;
        this.target = tracker;
    }

    /**
     * This constructor always makes a loop task, kind 7.
     */
    public RefreshTask(MapsHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PlaneMapManager) target).routeRenderer.refresh();
                break;
            default:
                MapsHolder holder = (MapsHolder) target;
                MapsActivity activity = (MapsActivity) holder.third;
                // When holder.second is replaced by a new task, this old task ends at its next
                // run, so only one loop keeps posting.
                if (activity.paused || holder.second != this) {
                    return;
                }
                FlightClient loader = activity.flightClient;
                ActionWrapper map = activity.googleMap;
                // Without a client or a map the fetch is skipped, but the loop still reposts:
                // after 20 s with useLongDelay and after 10 s otherwise.
                if (loader != null && map != null) {
                    try {
                        // A fetch that throws is swallowed, so the repost below still happens.
                        loader.fetchBounds(CollectionUtils.scaleBounds(map.getProjection(), 1.0F),
                                activity.useLongDelay ? 200 : 300, null);
                    } catch (Exception ignored) {
                    }
                }
                ((Handler) holder.first).postDelayed(this, activity.useLongDelay ? 20000L : 10000L);
        }
    }
}
