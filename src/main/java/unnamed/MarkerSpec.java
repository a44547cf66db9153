/*
 * Marker options sent to the map service as a Parcel: callers set the public fields, and
 * writeToParcel writes them in a fixed order. The defaults anchor the icon at bottom centre and
 * the info window at top centre.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

/**
 * A marker's options (like Maps' MarkerOptions); the title is the marker's key, and markerType
 * 1 is an advanced marker.
 */
public final class MarkerSpec implements Parcelable {
    public LatLng position;
    public String title;
    public String snippet;
    public IconDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean flat;
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV;
    public float zIndex;
    public int markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    /** The order the map service reads. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // No lengths or tags are written, so reordering, adding or dropping a write misaligns
        // every field the reader takes after it.
        zzc.zze(out, position);
        out.writeString(title);
        out.writeString(snippet);
        out.writeStrongBinder(icon == null ? null : icon.handle.asBinder());
        out.writeFloat(anchorU);
        out.writeFloat(anchorV);
        out.writeInt(flat ? 1 : 0);
        out.writeFloat(infoWindowAnchorU);
        out.writeFloat(infoWindowAnchorV);
        out.writeFloat(zIndex);
        out.writeInt(markerType);
    }
}
