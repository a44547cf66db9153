/*
 * Groups what one followed plane's fix requests share: the display and service are fixed at
 * construction, while the snapshot and the call in flight change from request to request.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.RKraft3DNewIOService;

import retrofit2.Call;

/**
 * The fix service of a followed plane: the call in flight, the snapshot sent with it, and the
 * screen that shows each fix that comes back.
 */
public final class TrackingState {
    public final MapsActivity display;
    public final RKraft3DNewIOService service;
    public AircraftSnapshot snapshot;
    /**
     * Neither this nor snapshot is set by the constructor, so both are null until first assigned.
     */
    public Call currentCall;

    public TrackingState(MapsActivity display, RKraft3DNewIOService service) {
        this.display = display;
        this.service = service;
    }
}
