package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

/**
 * A marker's options (the MarkerOptions role): i position, j title (the marker's key), k snippet,
 * l icon, m/n anchor, q flat, s/t info window anchor, v z-index; markerType 1 is an advanced marker.
 */
public final class MarkerSpec implements Parcelable {
    public LatLng i;
    public String j;
    public String k;
    public IconDescriptor l;
    public float m = 0.5f;
    public float n = 1.0f;
    public boolean q;
    public float s = 0.5f;
    public float t;
    public float v;
    public int markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order the map service reads. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzc.zze(out, i);
        out.writeString(j);
        out.writeString(k);
        out.writeStrongBinder(l == null ? null : l.handle.asBinder());
        out.writeFloat(m);
        out.writeFloat(n);
        out.writeInt(q ? 1 : 0);
        out.writeFloat(s);
        out.writeFloat(t);
        out.writeFloat(v);
        out.writeInt(markerType);
    }
}
