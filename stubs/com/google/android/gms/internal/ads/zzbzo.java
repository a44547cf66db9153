// Stand-in for a Play services ads remote-interface wrapper: the ads service is not rebuilt, so the binder is handed back as it is.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbzo {
    private zzbzo() {
    }

    public static Object zza(IBinder binder) {
        return binder;
    }
}
