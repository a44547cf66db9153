/*
 * Carries one long across a Parcel; equality and hashing depend only on that long, so two
 * instances with the same value act as the same map key.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable implements Parcelable {
    public static final Parcelable.Creator<LongParcelable> CREATOR =  new ParcelableCreator(7);
    public final long value;

    public LongParcelable(long value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongParcelable)) {
            return false;
        }
        LongParcelable longParcelable = (LongParcelable) o;
        return value == longParcelable.value;
    }

    @Override
    public final int hashCode() {
        // Boxing into a one-element array gives 31 + Long.hashCode(value); for value 5 that is 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.value);
    }
}
