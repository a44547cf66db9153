package unnamed;

import com.google.android.gms.internal.maps.zzar;

/** A polyline on the map (the Polyline role); a is its remote delegate. */
public final class MapPolyline {
    public final zzar a;

    public MapPolyline(zzar a) {
        a.getClass();
        this.a = a;
    }
}
