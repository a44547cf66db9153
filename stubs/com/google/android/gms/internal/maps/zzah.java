// Stand-in for Google Play services' maps client: the IMarkerDelegate proxy, one Parcel per call.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * This proxy sends only the twelve marker calls declared in zzaj. The library's marker proxy also
 * sends others, such as getId, setTitle and setVisible.
 */
public final class zzah extends zza implements zzaj {
    zzah(IBinder remote) {
        super(remote, zzai.DESCRIPTOR);
    }

    @Override
    public void zzo() throws RemoteException {
        zzc(1, zza());
    }

    @Override
    public void zzw(LatLng position) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, position);
        zzc(3, data);
    }

    @Override
    public LatLng zzj() throws RemoteException {
        Parcel reply = zzJ(4, zza());
        LatLng position = (LatLng) zzc.zza(reply, LatLng.CREATOR);
        reply.recycle();
        return position;
    }

    @Override
    public String zzm() throws RemoteException {
        Parcel reply = zzJ(6, zza());
        String title = reply.readString();
        reply.recycle();
        return title;
    }

    @Override
    public void zzD() throws RemoteException {
        zzc(11, zza());
    }

    @Override
    public void zzn() throws RemoteException {
        zzc(12, zza());
    }

    @Override
    public boolean zzH() throws RemoteException {
        Parcel reply = zzJ(13, zza());
        boolean shown = zzc.zzh(reply);
        reply.recycle();
        return shown;
    }

    @Override
    public void zzt(IObjectWrapper icon) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, icon);
        zzc(18, data);
    }

    @Override
    public void zzx(float rotation) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(rotation);
        zzc(22, data);
    }

    @Override
    public void zzC(float zIndex) throws RemoteException {
        Parcel data = zza();
        data.writeFloat(zIndex);
        zzc(27, data);
    }

    @Override
    public void zzz(IObjectWrapper tag) throws RemoteException {
        Parcel data = zza();
        zzc.zzg(data, tag);
        zzc(29, data);
    }

    @Override
    public IObjectWrapper zzi() throws RemoteException {
        Parcel reply = zzJ(30, zza());
        IObjectWrapper tag = IObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return tag;
    }
}
