/*
 * Pairs a Status with a response payload. It writes both to a parcel as numbered fields inside a
 * header block, with field 1 holding the status and field 2 the payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResponse extends AbstractParcelable implements StatusHolder {

    public static final Parcelable.Creator<StatusResponse> CREATOR = new ParcelCreator(22);

    public final ResponsePayload payload;

    public final Status status;

    public StatusResponse(Status status, ResponsePayload payload) {
        this.status = status;
        this.payload = payload;
    }

    /** The status of this operation. */
    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position that finishHeader needs to close the block, so
        // these two calls must enclose every field write.
        int start = ArgumentChecker.beginHeader(parcel, 20293);
        ArgumentChecker.writeParcelable(parcel, 1, this.status, i);
        ArgumentChecker.writeParcelable(parcel, 2, this.payload, i);
        ArgumentChecker.finishHeader(parcel, start);
    }

}
