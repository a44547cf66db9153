/*
 * The bitmap is wrapped once, at construction; MapMarker.setIcon sends this handle to the marker.
 */
package unnamed;

import android.graphics.Bitmap;

/** A marker icon (like Maps' BitmapDescriptor): the bitmap, wrapped as the handle the map service takes. */
public final class IconDescriptor {
    public final ObjectWrapper handle;

    public IconDescriptor(Bitmap bitmap) {
        this.handle = new ObjectWrapper(bitmap);
    }
}
