/*
 * An unchecked exception with three constructors. The Parcel constructor appends the parcel's
 * position and size to the message.
 */
package unnamed;

import android.os.Parcel;

/**
 * The error thrown by the utilities: an uninitialised lateinit property, a malformed parcel (with
 * its position and size), or a case that cannot happen.
 */
public final class ParcelReaderException extends RuntimeException {
    public ParcelReaderException() {
        super();
    }

    public ParcelReaderException(String message) {
        super(message);
    }

    public ParcelReaderException(String message, Parcel parcel) {
        // For example, "Bad" at position 8 of 20 gives "Bad Parcel: pos=8 size=20".
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
