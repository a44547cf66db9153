// Stand-in for Google Play services' maps client: the IMarkerDelegate interface (the calls the app makes).
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * Declares only the marker calls shown. The library's marker interface also has others, such as
 * getId, setSnippet and setVisible.
 */
public interface zzaj extends IInterface {
    void zzo() throws RemoteException;                      // 1 remove

    void zzw(LatLng position) throws RemoteException;       // 3 setPosition

    LatLng zzj() throws RemoteException;                    // 4 getPosition

    String zzm() throws RemoteException;                    // 6 getTitle

    void zzD() throws RemoteException;                      // 11 showInfoWindow

    void zzn() throws RemoteException;                      // 12 hideInfoWindow

    boolean zzH() throws RemoteException;                   // 13 isInfoWindowShown

    void zzt(IObjectWrapper icon) throws RemoteException;   // 18 setIcon

    void zzx(float rotation) throws RemoteException;        // 22 setRotation

    void zzC(float zIndex) throws RemoteException;          // 27 setZIndex

    void zzz(IObjectWrapper tag) throws RemoteException;    // 29 setTag

    IObjectWrapper zzi() throws RemoteException;            // 30 getTag
}
