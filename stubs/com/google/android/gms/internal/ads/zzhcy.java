// Stand-in for a Play services ads value holder (ads are not rebuilt): wraps one value.
package com.google.android.gms.internal.ads;

public final class zzhcy {
    public final Object value;

    private zzhcy(Object value) {
        this.value = value;
    }

    public static zzhcy zza(Object value) {
        return new zzhcy(value);
    }
}
