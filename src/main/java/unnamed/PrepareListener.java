/*
 * Two callbacks: one for a view's preparation, one for loading its aircraft image.
 */
package unnamed;

/** Told when its view is being prepared, and asked to load the aircraft image it shows. */
public interface PrepareListener {
    void onPrepare();

    void loadAircraftIcon();
}
