/*
 * Runs camera playback for one followed aircraft. The constructor prepares the map, shows the
 * loading spinner and creates an empty fix queue. advance() is then called with `from` set: it
 * takes the next queued fix, or during warm-up a projected one, and starts a FlightTransition that
 * animates the camera from `from` to `to`. Fixes near `from` are pruned first, and while `first`
 * is true stale fixes are also dropped by timestamp. stop() tears down polling, scheduled
 * runnables and the animator, then clears the panel that showFlightInfo fills from a sighting and
 * the airline and airport lookups.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;

/**
 * Moves the map camera from one position fix to the next for one tracked target. It queues
 * incoming fixes in `fixes` and projects synthetic fixes ahead while none have arrived.
 */
public final class TrackPlayback {

    public final MapsActivity activity;
    public final MapController map;
    public final Handler handler;
    public final Animation spinAnimation;
    public final ViewGroup container;
    /**
     * Start of the current or next transition; advance() starts from it and dropNearbyFixes
     * measures distances from it.
     */
    public TrackPoint from;
    /**
     * Target of the latest transition, set only by advance().
     */
    public TrackPoint to;
    /**
     * Anchor for warm-up projections; advance() throws if it is null when warm-up needs it.
     */
    public TrackPoint origin;
    public final AircraftSighting sighting;
    /**
     * Must be assigned before stop() runs, since stop() throws when it is null.
     */
    public PollLoop loop;
    /**
     * True while no transition is running; it starts true, advance() clears it when a transition
     * starts, and stop() sets it again.
     */
    public boolean idle;

    public FlightTransition transition;
    public final CallbackAdapter altitudeMode;
    /**
     * True until the first real fix is taken; while set, advance() discards stale fixes and
     * projects warm-up fixes.
     */
    public boolean first;
    /**
     * One flag object shared by every FlightTransition created here; it starts false.
     */
    public final FlagHolder abortFlag;
    public TaskRunnable fixRunnable;
    public StepTask stepRunnable;
    /**
     * Queued TrackPoint fixes in arrival order; advance() always takes from the front.
     */
    public final ArrayList fixes;
    public int pendingFixes;
    public int fixCount;
    /**
     * Grows by 3 per warm-up projection and scales both the projected distance and the synthetic
     * timestamp.
     */
    public int stepCount;
    public long startTime;
    public boolean timeoutWarned;
    public TaskRunnable pendingCheck;
    /**
     * Distance per step unit in the warm-up projection; the projected distance is speed times
     * stepCount.
     */
    public double speed;
    /**
     * When true, advance() stops projecting and goes idle until a real fix arrives.
     */
    public boolean warmupDone;

    /**
     * Touches views and starts an animation, so, like any Android view work, it belongs on the UI
     * thread.
     */
    public TrackPlayback(MapsActivity activity, MapController map, AircraftSighting sighting) {

        this.activity  = activity;
        this.map       = map;
        this.sighting  = sighting;

        new AppPreferences(activity);

        this.idle      = true;

        // Starts in ALTITUDE mode; the update handler switches it to AGL and back as height
        // changes.
        CallbackAdapter altitudeMode = new CallbackAdapter(3, false);
        altitudeMode.target = AltitudeMode.ALTITUDE;
        this.altitudeMode = altitudeMode;

        this.first = true;
        // Elapsed-realtime milliseconds, which are not affected by changes to the wall clock.
        this.startTime = SystemClock.elapsedRealtime();

        // Null on a thread without a looper; stop() then skips removing fixRunnable and
        // stepRunnable.
        Looper looper = Looper.myLooper();
        this.handler   = looper != null ? new Handler(looper) : null;

        FlagHolder abortFlag = new FlagHolder();
        abortFlag.value = false;
        this.abortFlag = abortFlag;

        this.spinAnimation = AnimationUtils.loadAnimation(activity, eu.ralnenex.airtraffic.R.anim.spin_follow);

        map.setMapType(2);

        // Failures while clearing the map are ignored so construction still completes.
        try {
            map.clear();
        } catch (Exception ignored) {}

        View container = this.activity.findViewById(R.id.follow_container);
        ViewGroup viewGroup = (ViewGroup) container;
        this.container = viewGroup;

        // The loading overlay stays up until advance() starts a transition or stop() runs.
        this.activity.setViewVisible(R.id.follow_loading, true);

        Animation spinAnimation = this.spinAnimation;
        // A repeat count of -1 keeps the spinner turning until a transition starts or stop()
        // cancels it.
        spinAnimation.setRepeatCount(Animation.INFINITE);
        View progressView = this.activity.findViewById(R.id.follow_spinner);
        if (progressView != null) {
            progressView.startAnimation(spinAnimation);
        }

        // The queue starts empty, so an advance() before any fix arrives goes into warm-up.
        this.fixes = new ArrayList();
    }

    /**
     * Picks the next target fix and starts a camera transition from `from` to it, or marks the
     * animator idle when there is none. `from` must be set while `first` is true.
     */
    public final void advance() {
        TrackPoint start = this.from;
        // Stays null when there is neither a real nor a projected fix, which makes the playback go
        // idle below.
        TrackPoint nextFix = null;

        if (this.first) {
            int timestamp = start.getTimestamp();

            // Stale-fix example: with `from` at timestamp 100, queued fixes at 98 and 100 are
            // removed and one at 101 stays.
            ArrayList fixes = this.fixes;
            // Fixes at or before the current timestamp are stale and are discarded.
            while (!fixes.isEmpty() && ((TrackPoint) fixes.get(0)).getTimestamp() <= timestamp) {
                fixes.remove(0);
            }
            // Distance pruning runs after the timestamp pass, so a fix that passes the first check
            // can still be dropped for lying within 20 m of `from`.
            this.dropNearbyFixes();

            if (fixes.isEmpty()) {
                // Once warmupDone is set and the queue is empty, nextFix stays null and the
                // playback goes idle below.
                if (!this.warmupDone) {
                    // No real fix yet: project a synthetic one ahead along the origin's heading
                    this.stepCount += 3;
                    // Each warm-up call projects three steps further; e.g. speed 10 and stepCount
                    // 6 give 60 m from the origin.
                    double stepDistance = this.speed * this.stepCount;
                    int marker = ZoomUtils.NONE;

                    // origin is read again before each use, and each null read throws, so warm-up
                    // needs origin set.
                    TrackPoint origin = this.origin;
                    if (origin == null) {
                        ParcelReader.throwUninitialized("warmupOrigin");
                        throw null;
                    } else {
                        LatLng center1 = origin.latLng();
                        origin = this.origin;
                        if (origin == null) {
                            ParcelReader.throwUninitialized("warmupOrigin");
                            throw null;
                        } else {
                            double heading = origin.getHeading();
                            // Angular distance on a sphere of radius 6,371 km; the lines below
                            // apply the destination-point formula for a start point, bearing and
                            // distance.
                            double latRad = stepDistance / 6.371E6;
                            double headingRad = Math.toRadians(heading);
                            double lat1Rad = Math.toRadians(center1.latitude);
                            double lng1Rad = Math.toRadians(center1.longitude);
                            double sinLat = Math.sin(lat1Rad);
                            double cosLatRad = Math.cos(latRad);
                            double sinLatTimesCos = sinLat * cosLatRad;
                            double cosLat = Math.cos(lat1Rad);
                            double sinLatRad = Math.sin(latRad);
                            double cosLatTimesSin = cosLat * sinLatRad;
                            double cosHeading = Math.cos(headingRad);
                            // lat2 = asin(sin φ1·cos δ + cos φ1·sin δ·cos θ); e.g. heading 0 from
                            // latitude 0 with δ 0.001 rad gives lat2 0.001 rad, about 0.0573°.
                            double lat2Rad = Math.asin(sinLatTimesCos + cosLatTimesSin * cosHeading);
                            double sinHeadingTimesSin = Math.sin(headingRad) * sinLatRad;
                            double cosLat1 = Math.cos(lat1Rad);
                            double atanY = sinHeadingTimesSin * cosLat1;
                            double cosLatRad2 = Math.cos(latRad);
                            double sinLat2 = Math.sin(lat1Rad);
                            // Longitude offset is atan2(sin θ·sin δ·cos φ1, cos δ − sin φ1·sin
                            // lat2); a heading of 0 makes the first argument 0, so the longitude
                            // stays the same.
                            double lngDelta = Math.atan2(atanY, cosLatRad2 - sinLat2 * Math.sin(lat2Rad));
                            double lng2Rad = lng1Rad + lngDelta;
                            double lat2 = Math.toDegrees(lat2Rad);
                            double lng2 = Math.toDegrees(lng2Rad);
                            LatLng latLng = new LatLng(lat2, lng2);
                            TrackPoint warmupOrigin = this.origin;
                            if (warmupOrigin == null) {
                                ParcelReader.throwUninitialized("warmupOrigin");
                                throw null;
                            } else {
                                // The synthetic timestamp advances by (int)(stepCount·0.3): 0 on
                                // the first call (stepCount 3), 1 on the second (6).
                                nextFix = new TrackPoint(
                                        warmupOrigin.getTimestamp() + (int) (this.stepCount * 0.3),
                                        latLng.latitude,
                                        latLng.longitude,
                                        this.origin.getHeading(),
                                        this.origin.getAltitude(),
                                        this.sighting.elevation,
                                        32,
                                        0
                                );
                            }
                        }
                    }
                }
            } else {
                // The first real fix ends warm-up; later calls take fixes in arrival order.
                this.first = false;
                nextFix = (TrackPoint) fixes.remove(0);
            }
        } else {
            // After warm-up only distance pruning applies; fixes are no longer filtered by
            // timestamp.
            this.dropNearbyFixes();
            ArrayList fixes = this.fixes;
            if (!fixes.isEmpty()) {
                nextFix = (TrackPoint) fixes.remove(0);
            }
        }

        // With no fix nothing is animated and the animator is marked idle.
        if (nextFix == null) {
            this.idle = true;
        } else {
            // advance() itself never moves `from` forward; only `to` is replaced here.
            this.to = nextFix;
            // Only synthetic warm-up fixes get a start delay of 3, because `first` is cleared
            // before a real fix gets here.
            Integer startDelay = this.first ? Integer.valueOf(3) : null;

            this.fixes.size();
            Objects.toString(this.to);

            TrackPoint fromFix = this.from;
            TrackPoint toFix = this.to;
            // The callback wraps this playback object, so the transition can reach back into it.
            CallbackAdapter callback = new CallbackAdapter(this, 29);
            // Every transition shares this playback's altitudeMode and abortFlag, so state set on
            // them carries over from one transition to the next.
            this.transition = new FlightTransition(this.activity, this.map, fromFix, toFix, callback, this.altitudeMode, this.abortFlag, startDelay);
            this.idle = false;

            // The loading spinner is hidden as soon as a transition exists.
            this.spinAnimation.cancel();
            this.activity.setViewVisible(R.id.follow_loading, false);

            FlightTransition transition = this.transition;
            if (transition != null) {
                MapController map = transition.map;
                // The camera jumps to the start view first, so the animation begins from it.
                map.moveCamera(transition.startCamera);
                int duration = transition.duration;
                if (duration > 0) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    // duration is in seconds; zero or less starts no animator and leaves the
                    // camera on the start view.
                    animator.setDuration((long) duration * 1000L);
                    // Linear timing makes the fraction grow evenly with time, e.g. a duration of 4
                    // gives a 4000 ms animator that reaches 0.5 after 2 s.
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new AnimatorUpdateHandler(transition, 2));
                    animator.addListener(new AnimatorEndHandler(transition, 4));
                    // Stored on the transition before start(), so stop() can reach the animator
                    // and cancel it.
                    transition.animator = animator;
                    animator.start();
                }
            }
        }
    }

    /**
     * Removes queued fixes within 20 m of `from` and stops at the first one farther away; does
     * nothing while `from` is null. E.g. 0.0001° of latitude is about 11.1 m, so such a fix is
     * dropped.
     */
    public final void dropNearbyFixes() {
        TrackPoint from = this.from;
        if (from != null) {
            while (true) {
                ArrayList fixes = this.fixes;
                if (fixes.isEmpty()) {
                    break;
                }
                int marker = ZoomUtils.NONE;
                double fromLat = from.getLatitude();
                double fromLng = from.getLongitude();
                double toLat = ((TrackPoint) fixes.get(0)).getLatitude();
                double toLng = ((TrackPoint) fixes.get(0)).getLongitude();
                double dLatRad = Math.toRadians(toLat - fromLat);
                double dLngRad = Math.toRadians(toLng - fromLng);
                double sinHalfLat = Math.sin(dLatRad / 2.0);
                double sinHalfLng = Math.sin(dLngRad / 2.0);
                double cosFromLat = Math.cos(Math.toRadians(fromLat));
                // Haversine term a = sin²(Δφ/2) + cos φ1·cos φ2·sin²(Δλ/2); e.g. Δφ of 0.0001°
                // with Δλ 0 gives a ≈ 7.6e-13, and the line below turns that into about 11.1 m.
                double haversine = Math.cos(Math.toRadians(toLat)) * cosFromLat * sinHalfLng * sinHalfLng + sinHalfLat * sinHalfLat;
                // Great-circle distance in metres; fixes closer than 20 m are skipped
                double distance = Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371000.0;

                // The negated test also ends the loop for a NaN distance, so such a fix stays
                // queued.
                if (!(distance < 20.0)) {
                    break;
                }
                // Only the head is removed, so a nearby fix queued behind a farther one stays in
                // the queue.
                fixes.remove(0);
            }
        }
    }

    /**
     * Forwards to ViewUtils.setText with this activity; showFlightInfo also passes null names
     * through here.
     */
    public final void setTextOf(int viewId, Object text) {
        ViewUtils.setText(this.activity, viewId, text);
    }

    /**
     * Stops polling, the pending network call, scheduled steps and the running transition, then
     * clears the info panel. Throws if `loop` was never set.
     */
    public final void stop() {
        this.spinAnimation.cancel();
        MapsActivity activity = this.activity;
        activity.setViewVisible(R.id.follow_loading, false);

        PollLoop loop = this.loop;
        if (loop != null) {
            // Marked stopped before its pending task is removed and its call cancelled.
            loop.stopped = true;
        } else {
            ParcelReader.throwUninitialized("loop");
            throw null;
        }

        // The poll task is removed from the loop's own handler, not from this playback's handler.
        TaskRunnable pollRunnable = loop.pendingTask;
        if (pollRunnable != null) {
            Handler pollHandler = loop.handler;
            if (pollHandler != null) {
                pollHandler.removeCallbacks(pollRunnable);
            }
        }
        loop.pendingTask = null;

        // Cancelling the in-flight Retrofit call stops it from completing with a response;
        // Retrofit then reports it to its callback as a failure.
        Call pendingCall = loop.fixHolder.currentCall;
        if (pendingCall != null) {
            pendingCall.cancel();
        }

        TaskRunnable fixRunnable = this.fixRunnable;
        Handler handler = this.handler;
        if (fixRunnable != null && handler != null) {
            handler.removeCallbacks(fixRunnable);
        }
        this.fixRunnable = null;

        StepTask stepRunnable = this.stepRunnable;
        if (stepRunnable != null && handler != null) {
            handler.removeCallbacks(stepRunnable);
        }
        this.stepRunnable = null;

        FlightTransition transition = this.transition;
        if (transition != null) {
            // Set before cancel() so it is already true when the animator's listeners run.
            transition.cancelled = true;
            ValueAnimator animator = transition.animator;
            if (animator != null) {
                animator.cancel();
            }
            transition.animator = null;
        }
        this.transition = null;

        // With idle set, the next showFlightInfo writes the blank placeholder into the altitude
        // view.
        this.idle = true;

        // Clears the same views that showFlightInfo and the altitude update fill.
        ViewUtils.clearText(activity, R.id.follow_airline);
        ViewUtils.clearText(activity, R.id.follow_callsign);
        ViewUtils.clearText(activity, R.id.follow_origin);
        ViewUtils.clearText(activity, R.id.follow_destination);
        ViewUtils.clearText(activity, R.id.follow_from_name);
        ViewUtils.clearText(activity, R.id.follow_to_name);
        ViewUtils.clearText(activity, R.id.follow_altitude);

        ImageView altitudeIcon = (ImageView) activity.findViewById(R.id.follow_altitude_icon);
        if (altitudeIcon != null) {
            // Resource 0 removes the icon.
            altitudeIcon.setImageResource(0);
        }
    }

    /**
     * Fills the info panel. Airport names are null when the code is missing or not found in the
     * database.
     */
    public final void showFlightInfo(AircraftSighting sighting) {
        if (this.idle) {
            // A blank placeholder while idle, since no transition is writing altitude into this
            // view.
            this.setTextOf(R.id.follow_altitude, " ");
        }

        MapsActivity activity = this.activity;
        // The airline name is looked up by airlineCode through the activity's airline database.
        this.setTextOf(R.id.follow_airline, activity.getAirlineDb().findAirlineName(sighting.airlineCode));
        this.setTextOf(R.id.follow_callsign, sighting.callsign);
        this.setTextOf(R.id.follow_origin, sighting.departureCode);
        this.setTextOf(R.id.follow_destination, sighting.arrivalCode);

        String depName = null;
        String departure = sighting.departureCode;
        if (departure != null) {
            Airport airport = activity.getAirports().getAirportByCode(departure);
            if (airport != null) {
                depName = airport.name;
            } else {
                depName = null;
            }
        }
        // A null name is passed on unchanged, the same as for an unknown departure code.
        this.setTextOf(R.id.follow_from_name, depName);

        String arrName = null;
        String destination = sighting.arrivalCode;
        if (destination != null) {
            Airport airport = activity.getAirports().getAirportByCode(destination);
            if (airport != null) {
                arrName = airport.name;
            } else {
                arrName = null;
            }
        }
        // The arrival name follows the same lookup and null rules as the departure name.
        this.setTextOf(R.id.follow_to_name, arrName);
    }

    @Override
    public final String toString() {
        // Debug summary; "paused" reports idle and "op" whether a transition exists.
        boolean active = this.transition != null;
        boolean idle = this.idle;
        TrackPoint from = this.from;
        TrackPoint to = this.to;
        ArrayList fixes = this.fixes;
        int size = fixes.size();

        TrackPoint last = null;
        if (!fixes.isEmpty()) {
            // The most recently queued fix; the isEmpty check keeps CollectionUtils.last from
            // being called on an empty list.
            last = (TrackPoint) CollectionUtils.last(fixes);
        }

        return "op:" + active + ". paused:" + idle + ". a: " + from + ". b: " + to + ". # fixes : " + size + ". last: " + last;
    }
}
