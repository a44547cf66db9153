/*
 * Unless the activity is finishing or destroyed, builds a zza from FakeMapService.fragmentBinder()
 * with the fragment delegate's descriptor. It writes a MapsCallbackStub for the activity into the
 * parcel from fragment.zza() with zzc.zzg, then passes 12 and that parcel to fragment.zzc.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.FakeMapService;

import eu.ralnenex.airtraffic.MapsActivity;

/**
 * Kind 12, the map screen's delayed start: asks the map service for the map (getMapAsync on the
 * map fragment's delegate), which hands it to the activity's onMapReady. A screen that is already
 * closing asks nothing.
 */
public final class DelayedAction implements Runnable {
    public final MapsActivity activity;
    public final int kind;

    public DelayedAction(MapsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both checks keep the map from being requested for a screen that is closing; isDestroyed
        // covers a delay that outlasts the activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        zza fragment = new zza(FakeMapService.fragmentBinder(), "com.google.android.gms.maps.internal.IMapFragmentDelegate");
        try {
            Parcel parcel = fragment.zza();
            zzc.zzg(parcel, new MapsCallbackStub((MapReadyOwner) null, activity));
            // 12 is getMapAsync.
            fragment.zzc(12, parcel);
        } catch (RemoteException e) {
            // The RemoteException is logged and swallowed, so the run ends without a map and
            // nothing here tries again.
            ErrorLogger.log(e);
        }
    }
}
