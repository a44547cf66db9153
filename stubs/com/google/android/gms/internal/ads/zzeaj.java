// Stand-in for a Play services ads request record (ads are not rebuilt): its named durations in ms.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class zzeaj {
    public final HashMap<String, Long> durations = new HashMap<>();
}
