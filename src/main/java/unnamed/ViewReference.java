package unnamed;

import android.widget.ImageView;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * This {@link java.lang.ref.WeakReference} wraps the
 * {@link android.widget.ImageView} we're loading into and keeps a handle back to the
 * request.
 */
public final class ViewReference extends WeakReference<ImageView> {
    public final ImageRequest request;

    public ViewReference(
            ImageRequest request,
            ImageView imageView,
            ReferenceQueue referenceQueue) {
        // The queue receives this reference once the ImageView is collected, and the request, held
        // strongly, can still be read from it.
        super(imageView, referenceQueue);

        this.request = request;
    }
}
