// Stand-in for a Play services ads signal source (ads are not rebuilt).
package com.google.android.gms.internal.ads;

public final class zzdvv {
}
