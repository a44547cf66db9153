/*
 * Converts a camera altitude and a latitude into a map zoom level, from the ground width visible
 * at that altitude and the screen width in pixels.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ZoomUtils {
    public static final int NONE;
    public static final double tanFov;

    static {
        NONE = 0;
        // Tangent of a 26° half-angle, used to turn an altitude into a visible ground span.
        tanFov = Math.tan(Math.toRadians(26.0));
    }

    // Zoom level at which the width seen from the given altitude fills the screen at the given latitude.
    public static double zoomLevel(final double altitude, final double latitude) {
        // Altitudes below 600 are raised to 600, which caps the resulting zoom.
        final double max = Math.max(altitude, 600.0);
        double clampedLatitude;
        if (latitude < -90.0) {
            clampedLatitude = -90.0;
        } else if ((clampedLatitude = latitude) > 90.0) {
            clampedLatitude = 90.0;
        }
        final double viewSpan = 2.0 * max * ZoomUtils.tanFov;
        final double cos = Math.cos(Math.toRadians(clampedLatitude));
        int widthPixels;
        try {
            widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
            if (widthPixels <= 0) {
                widthPixels = 1080;
            }
        } catch (final Exception ex) {
            widthPixels = 1080;
        }
        // 156543.03392 is the Web Mercator ground resolution at zoom 0 on the equator, in metres
        // per pixel, so the result is consistent when altitude is in metres. Example: altitude
        // 1000, latitude 0, width 1080 gives a span of about 975.4 and a zoom of log2(173330),
        // about 17.40.
        final double zoom = Math.log(156543.03392 * cos * widthPixels / viewSpan) / Math.log(2.0);
        double result;
        // A NaN latitude passes the clamp unchanged and makes the zoom NaN, which fails this test
        // and yields 15.
        if (Math.abs(zoom) <= Double.MAX_VALUE) {
            result = zoom;
        } else {
            result = 15.0;
        }
        return result;
    }
}
