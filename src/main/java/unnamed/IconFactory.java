/*
 * Draws a new marker bitmap on every call, sized from the screen density, and wraps it in an
 * IconDescriptor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Plane marker icons: a plain arrowhead pointing north (the marker's rotation turns it to the
 * heading). Mode 0 is for the light map, mode 1 for the others; a selected plane is red.
 */
public final class IconFactory {
    private final float density;

    public IconFactory(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public IconDescriptor createIcon(AircraftSighting plane, int mode, boolean selected) {
        // Throws NullPointerException at once when plane is null.
        plane.getClass();
        // The size is 24 dp in pixels, at least 1. Density 2.0 gives 48, which puts the tip at
        // (24,0), the corners at (48,48) and (0,48), and the notch at (24,36).
        int size = Math.max(1, Math.round(24 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Path arrow = new Path();
        arrow.moveTo(size / 2f, 0);
        arrow.lineTo(size, size);
        arrow.lineTo(size / 2f, size * 0.75f);
        arrow.lineTo(0, size);
        arrow.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Selection overrides the mode. Mode 0 fills dark blue and every other mode fills yellow.
        fill.setColor(selected ? Color.RED : mode == 0 ? Color.rgb(0x1a, 0x23, 0x7e) : Color.YELLOW);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(arrow, fill);
        // The outline is drawn after the fill so it stays on top. With no stroke width set it is a
        // hairline, white in mode 0 and black otherwise.
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(mode == 0 ? Color.WHITE : Color.BLACK);
        canvas.drawPath(arrow, outline);
        return new IconDescriptor(bitmap);
    }
}
