// Stand-in for Play services ads request bookkeeping (ads are not rebuilt): records a duration on a request.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzeaj;

public final class zzf {
    private zzf() {
    }

    public static void b(zzeaj request, String key, long millis) {
        request.durations.put(key, millis);
    }
}
