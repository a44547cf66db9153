/*
 * Ties a sighting to its map marker. Each instance gets its own main-looper handler, which
 * AircraftAnimator posts its steps on, so removing callbacks from it stops only this plane's
 * animation.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A plane's marker with the handler that drives its movement animation. */
public final class AircraftMarker {
    public final AircraftSighting sighting;
    public final MapMarker marker;
    public final Handler handler;

    public AircraftMarker(AircraftSighting sighting, MapMarker marker) {
        this.sighting = sighting;
        this.marker = marker;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
