/*
 * A thunk called by the photo view's tap handlers. Whatever the kind, calling it dismisses the
 * enlarged photo and returns null.
 */
package unnamed;

import eu.ralnenex.airtraffic.EnlargeActivity;

/** Double tap (kind 0) and single tap (kind 1) on the enlarged photo: both close the screen. */
public final class PhotoTapListener implements ThunkSupplier {
    public final EnlargeActivity activity;
    public final int kind;

    public PhotoTapListener(EnlargeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.dismiss();
        return null;
    }
}
