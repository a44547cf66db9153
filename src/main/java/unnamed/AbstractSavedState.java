package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State that View instances save.
 */
public abstract class AbstractSavedState implements Parcelable {

    /**
     * Constructor used to make empty state.
     */
    public AbstractSavedState() {
        // The no-argument form leaves superState null rather than EMPTY_STATE.
        this.superState = null;
    }

    /**
     * Constructor called by derived classes when creating their SavedState objects
     *
     * @param superState The state of the superclass of this view
     */
    public AbstractSavedState(Parcelable superState) {
        // Null is rejected here; a caller with no parent state passes EMPTY_STATE instead.
        if (superState == null) {
            Logger.throwNullArgument("superState must not be null");
            throw null;
        }
        // The shared EMPTY_STATE sentinel is stored as null; any other state is kept as given.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public AbstractSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so superState is never null after
        // unparceling.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public final Parcelable superState;

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<AbstractSavedState> CREATOR =
            new SavedStateCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }
}
