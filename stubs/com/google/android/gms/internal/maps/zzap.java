// Stand-in for Google Play services' maps client: the IPolylineDelegate proxy, one Parcel per call.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxies only remove and setZIndex of the library's polyline calls.
 */
public final class zzap extends zza implements zzar {
    zzap(IBinder remote) {
        super(remote, zzaq.DESCRIPTOR);
    }

    @Override
    public void zzp() throws RemoteException {
        zzc(1, zza());
    }

    @Override
    public void zzC(float zIndex) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zIndex);
        zzc(9, data);
    }
}
