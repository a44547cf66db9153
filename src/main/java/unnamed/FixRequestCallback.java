/*
 * Ends a poll loop's pending fix request.
 */
package unnamed;

/** Told when a fix request of a poll loop has finished (kind 6), with the fix or null. */
public final class FixRequestCallback {
    public final PollLoop loop;
    public final int kind;

    public FixRequestCallback(PollLoop loop, int kind) {
        this.loop = loop;
        this.kind = kind;
    }

    /**
     * Clears the loop's requestInFlight flag on every call, whether a fix or null arrived.
     */
    public void invoke(AircraftSighting fix) {
        loop.requestInFlight = false;
    }
}
