/*
 * Describes one camera step of follow mode. Both camera positions are taken from the track points
 * when the object is built, and the step length is fixed at that point too. The abort flag and
 * both callbacks are shared with whoever started the step. animator and cancelled start as null
 * and false.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.CameraPosition;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * One step of follow mode: the camera moves from one fix's view to the next over the time between
 * the fixes (or over startDelay seconds for the first step), then the callback asks for the next.
 */
public final class FlightTransition {
    public final MapsActivity activity;
    public final MapController map;
    public final TrackPoint from;
    public final TrackPoint to;
    public final CallbackAdapter callback;
    public final CallbackAdapter altitudeMode;
    public final FlagHolder abortFlag;
    public final AppPreferences prefs;
    public final CameraPosition startCamera;
    public final CameraPosition endCamera;
    public final int duration;
    public ValueAnimator animator;
    public boolean cancelled;

    public FlightTransition(MapsActivity activity, MapController map, TrackPoint from, TrackPoint to,
            CallbackAdapter callback, CallbackAdapter altitudeMode, FlagHolder abortFlag, Integer startDelay) {
        this.activity = activity;
        this.map = map;
        this.from = from;
        this.to = to;
        this.callback = callback;
        this.altitudeMode = altitudeMode;
        this.abortFlag = abortFlag;
        this.prefs = activity.getPrefStore();
        this.startCamera = from.toPosition();
        this.endCamera = to.toPosition();
        // An explicit startDelay wins. Otherwise the length is the timestamp difference clamped at
        // zero, in the timestamps' units. For example, timestamps 100 and 130 give 30, and a later
        // fix carrying an earlier stamp gives 0 rather than a negative length.
        this.duration = startDelay != null ? startDelay : Math.max(to.getTimestamp() - from.getTimestamp(), 0);
    }
}
