/*
 * Adapts a Picasso callback: success calls showProgress, and an error does nothing, so the
 * surrounding views stay as they are.
 */
package unnamed;

import com.squareup.picasso.Callback;

/** An image load's callback: once the image is in its view, the views around it are shown. */
public interface VisibilityCallback extends Callback {
    void showProgress();

    @Override
    default void onSuccess() {
        showProgress();
    }

    @Override
    default void onError(Exception e) {
    }
}
