// Stand-in for Google Play services' maps client plumbing: Parcel helpers.
package com.google.android.gms.internal.maps;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzc {
    public static final int zza = 0;

    private zzc() {
    }

    public static Parcelable zza(Parcel p, Parcelable.Creator creator) {
        return p.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(p);
    }

    public static void zzd(Parcel p) {
        int left = p.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void zze(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        }
    }

    public static void zzg(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean zzh(Parcel p) {
        return p.readInt() != 0;
    }
}
