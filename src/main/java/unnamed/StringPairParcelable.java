/*
 * Holds two strings and writes them to a parcel as fields 1 and 2 of a header block. Its CREATOR
 * is a ParcelCreator built with 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends AbstractParcelable {

    public final static Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreator(29);

    public final String firstString;

    public final String secondString;

    public StringPairParcelable(String str, String str2) {
        this.firstString = str;
        this.secondString = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The strings are written between the two header calls, first string first; either may be
        // null as far as this code checks.
        int start = ArgumentChecker.beginHeader(parcel, 20293);
        ArgumentChecker.writeString(parcel, 1, this.firstString);
        ArgumentChecker.writeString(parcel, 2, this.secondString);
        ArgumentChecker.finishHeader(parcel, start);
    }

}
