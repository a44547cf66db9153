/*
 * Draws a drawable resource into an ARGB bitmap of a width given in dp and wraps that bitmap as an
 * IconDescriptor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Marker icons made from drawable resources. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The drawable drawn widthDp wide, its height keeping the drawable's proportions. */
    public static IconDescriptor fromResource(Resources resources, int id, double widthDp) {
        Drawable drawable = resources.getDrawable(id, null);
        // dp times density, rounded, with a minimum of 1 pixel. Example: 24 dp at density 2.75
        // gives 66 px.
        int width = Math.max(1, (int) Math.round(widthDp * resources.getDisplayMetrics().density));
        // Integer division keeps the aspect ratio, and a drawable with no intrinsic size comes out
        // square. Example: 66 px wide with intrinsic size 48×32 gives 66*32/48 = 44 px.
        int height = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? Math.max(1, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()) : width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setBounds is what scales the drawable to the bitmap; without it the drawable would draw
        // at its previous bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return new IconDescriptor(bitmap);
    }
}
