/*
 * Carries the map's four corner points and their bounding box across a Parcel. writeToParcel
 * writes the five values in a fixed order and CREATOR reads them back in the same order, so the
 * two must always change together. A reordered field would silently swap corners.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** The part of the world the map shows (like Maps' VisibleRegion): its four corners and their bounds. */
public final class VisibleArea implements Parcelable {
    public static final Creator<VisibleArea> CREATOR = new Creator<VisibleArea>() {
        @Override
        public VisibleArea createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill nearLeft, nearRight,
            // farLeft and farRight in the order they were written, and the bounds come last.
            return new VisibleArea(LatLng.CREATOR.createFromParcel(in), LatLng.CREATOR.createFromParcel(in),
                    LatLng.CREATOR.createFromParcel(in), LatLng.CREATOR.createFromParcel(in),
                    LatLngBounds.CREATOR.createFromParcel(in));
        }

        @Override
        public VisibleArea[] newArray(int size) {
            // Needed for Parcelable arrays; the entries start as null.
            return new VisibleArea[size];
        }
    };

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleArea(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // All five fields must be non-null here, because each is written through its own
        // writeToParcel.
        nearLeft.writeToParcel(out, flags);
        nearRight.writeToParcel(out, flags);
        farLeft.writeToParcel(out, flags);
        farRight.writeToParcel(out, flags);
        latLngBounds.writeToParcel(out, flags);
    }
}
