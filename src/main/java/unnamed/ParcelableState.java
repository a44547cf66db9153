/*
 * Saved view state that carries one nested Parcelable after the superclass's own state.
 * writeToParcel and the Parcel constructor must keep the same order: super state first, then the
 * nested value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractSavedState {
    public static final Parcelable.Creator<ParcelableState> CREATOR;

    static {
        CREATOR = new SavedStateCreator(8);
    }

    /**
     * Built from a superstate; parcelable stays null until it is assigned.
     */
    public ParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    public Parcelable parcelable;

    @Override
    public final void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeParcelable(parcelable , 0);
    }

    public ParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);
        Parcelable restored =
                in.readParcelable(loader == null ? SavedStateOwner.class.getClassLoader() : loader);
        parcelable = restored;
    }
}
