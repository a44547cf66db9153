// Stand-in for Google Play services' maps client: the IPolylineDelegate stub side and its binder-to-interface helper.
package com.google.android.gms.internal.maps;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Inherits zzb.zza, so unlike the library's stub it decodes no polyline call.
 */
public abstract class zzaq extends zzb implements zzar {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    public zzaq() {
        super(DESCRIPTOR);
    }

    public static zzar zzb(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzar ? (zzar) local : new zzap(binder);
    }
}
