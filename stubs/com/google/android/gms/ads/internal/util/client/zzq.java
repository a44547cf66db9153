// Stand-in for Play services ads' internal binder-wrapper function type (the ads SDK is not rebuilt).
package com.google.android.gms.ads.internal.util.client;

public interface zzq {
    Object zza(Object arg);
}
