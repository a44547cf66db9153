// Stand-in for Google Play services' maps client: the IMarkerDelegate stub side and its binder-to-interface helper.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Unlike the library's stub, this one decodes no marker call. It inherits zzb.zza, which answers
 * false to every code.
 */
public abstract class zzai extends zzb implements zzaj {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public zzai() {
        super(DESCRIPTOR);
    }

    public static zzaj zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzaj ? (zzaj) local : new zzah(binder);
    }
}
