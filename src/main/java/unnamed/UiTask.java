/*
 * Runs one camera change on the map held by a MapsActivity. The two constructors store either a
 * CameraPosition or a LatLng in update. run wraps that value and sends it to the map's delegate as
 * one binder call, and kind chooses the call's code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Camera moves run on the UI thread. Kind 2 (activity, position) moves the camera to the position;
 * kind 3 (target, activity) animates it to the target at the current zoom, to follow a plane.
 */
public final class UiTask implements Runnable {
    /**
     * Only 2 is tested, so any other kind animates.
     */
    public final int kind;
    public final MapsActivity activity;
    public final Object update;

    public UiTask(int kind, MapsActivity activity, CameraPosition position) {
        this.kind = kind;
        this.activity = activity;
        this.update = position;
    }

    public UiTask(int kind, LatLng target, MapsActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.update = target;
    }

    @Override
    public void run() {
        ActionWrapper map = activity.googleMap;
        // When the activity has no map, the task does nothing.
        if (map == null) {
            return;
        }
        // The map's target must be a MapDelegate; anything else makes this cast throw
        // ClassCastException.
        MapDelegate delegate = (MapDelegate) map.target;
        try {
            Parcel parcel = delegate.zza();
            zzc.zzg(parcel, new ObjectWrapper(update));
            // 4 is moveCamera and 5 animateCamera.
            delegate.zzc(kind == 2 ? 4 : 5, parcel);
        } catch (RemoteException e) {
            // A failed call is only logged and is not retried.
            ErrorLogger.log(e);
        }
    }
}
