// Stand-in for the Play services ads service registry (ads are not rebuilt): hands out the clock.
package com.google.android.gms.ads.internal;

import unnamed.ElapsedClock;

public final class zzt {
    private static final ElapsedClock CLOCK = new ElapsedClock();

    private zzt() {
    }

    public static Object zzk() {
        return CLOCK;
    }
}
