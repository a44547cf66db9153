// Stand-in for Google Play services' maps client: the IPolylineDelegate interface (the calls the app makes).
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares only remove and setZIndex.
 */
public interface zzar extends IInterface {
    void zzp() throws RemoteException;              // 1 remove

    void zzC(float zIndex) throws RemoteException;  // 9 setZIndex
}
