/*
 * The state of one poll loop. It holds the followed sighting, where fixes are stored and the
 * handler that reposts the task, plus flags for stopping and for a request in progress, with that
 * request's start time.
 */
package unnamed;

import android.os.Handler;

/**
 * Polls the fix service for a followed plane (TaskRunnable kind 11 every 2 s) until stopped,
 * with at most one request in flight.
 */
public final class PollLoop {
    public final AircraftSighting sighting;
    public final TrackingState fixHolder;
    public final Handler handler;
    public TaskRunnable pendingTask;
    public boolean stopped;
    public boolean requestInFlight;
    public long requestStartTime;

    public PollLoop(AircraftSighting sighting, TrackingState fixHolder, Handler handler) {
        this.sighting = sighting;
        this.fixHolder = fixHolder;
        this.handler = handler;
    }
}
