/*
 * A Runnable that posts itself again on the marker's handler. Each run turns the elapsed time into
 * a fraction of DURATION, shapes it with the interpolator and places the marker that far along the
 * line from origin to target.
 */
package unnamed;

import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;

/**
 * Moves a plane's marker from its reported position towards the point it will reach in 20
 * seconds, one step every 50 ms, until the time is up or the marker's handler is cleared.
 */
public final class AircraftAnimator implements Runnable {
    public static final long DURATION = 20_000L;
    public final long startTime;
    public final Interpolator interpolator;
    public final LatLng target;
    public final LatLng origin;
    public final AircraftMarker marker;

    public AircraftAnimator(long startTime, Interpolator interpolator, LatLng target, LatLng origin, AircraftMarker marker) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.target = target;
        this.origin = origin;
        this.marker = marker;
    }

    @Override
    public void run() {
        // t is capped at 1, so a late run lands exactly on target. Example: 5 000 ms elapsed gives
        // t = 0.25.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION);
        double f = interpolator.getInterpolation(t);
        marker.marker.setPosition(new LatLng(origin.latitude + (target.latitude - origin.latitude) * f,
                origin.longitude + (target.longitude - origin.longitude) * f));
        // At t = 1 nothing more is posted, so the run that reaches target is the last. At 50 ms
        // per step, a full move takes about 400 runs.
        if (t < 1f) {
            marker.handler.postDelayed(this, 50L);
        }
    }
}
