package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline's options (the PolylineOptions role): i points, j width, k colour, n geodesic, s the
 * dash pattern (null for a solid line).
 */
public final class PolylineSpec implements Parcelable {
    public final List<LatLng> i = new ArrayList<>();
    public float j = 10.0f;
    public int k = 0xFF000000;
    public boolean n;
    public List<PatternItem> s;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order the map service reads. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(i.size());
        for (LatLng point : i) {
            point.writeToParcel(out, flags);
        }
        out.writeFloat(j);
        out.writeInt(k);
        out.writeInt(n ? 1 : 0);
        out.writeInt(s == null ? -1 : s.size());
        if (s != null) {
            for (PatternItem item : s) {
                out.writeInt(item.type);
            }
        }
    }
}
