package unnamed;

import android.os.Parcel;

/**
 * The error thrown by the utilities: an uninitialised lateinit property, a malformed parcel (with
 * its position and size), or a case that cannot happen.
 */
public final class IllegalStateError2 extends RuntimeException {
    public IllegalStateError2() {
        super();
    }

    public IllegalStateError2(String message) {
        super(message);
    }

    public IllegalStateError2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
