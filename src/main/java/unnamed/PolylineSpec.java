/*
 * Polyline options written to a Parcel for the map service. The defaults give a 10-pixel, opaque
 * black line.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline's options (like Maps' PolylineOptions); a null pattern draws a solid line.
 */
public final class PolylineSpec implements Parcelable {
    public final List<LatLng> points = new ArrayList<>();
    public float width = 10.0f;
    public int color = 0xFF000000;
    public boolean geodesic;
    public List<PatternItem> pattern;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order the map service reads. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The points are preceded by their count, so the reader knows how many LatLng values
        // follow.
        out.writeInt(points.size());
        for (LatLng point : points) {
            point.writeToParcel(out, flags);
        }
        out.writeFloat(width);
        out.writeInt(color);
        out.writeInt(geodesic ? 1 : 0);
        // -1 marks a null pattern, distinct from an empty one, which writes 0. Each item then adds
        // only its type.
        out.writeInt(pattern == null ? -1 : pattern.size());
        if (pattern != null) {
            for (PatternItem item : pattern) {
                out.writeInt(item.type);
            }
        }
    }
}
