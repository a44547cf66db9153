/*
 * Adds nothing to MapMarker; it only passes the zzaj delegate to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzaj;

/** A marker added with marker type 1 (an advanced marker); it behaves as any other marker. */
public final class ExtendedMarker extends MapMarker {
    public ExtendedMarker(zzaj delegate) {
        super(delegate);
    }
}
