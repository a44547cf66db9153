/*
 * A Runnable carrying a PlaneMapManager and a kind. Only kind 1 acts, by refreshing the manager's
 * route renderer; any other kind returns without effect.
 */
package unnamed;

/** A job for the plane markers run on the main thread; kind 1 redraws the route of the selection. */
public final class PlaneManagerTask implements Runnable {
    public final PlaneMapManager manager;
    public final int kind;

    public PlaneManagerTask(PlaneMapManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                manager.routeRenderer.refresh();
                break;
        }
    }
}
