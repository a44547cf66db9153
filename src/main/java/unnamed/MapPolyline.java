/*
 * Keeps a polyline's delegate; the getClass call makes a null delegate throw at construction.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzar;

/** A polyline on the map (like Maps' Polyline) and its remote delegate. */
public final class MapPolyline {
    public final zzar delegate;

    public MapPolyline(zzar delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
