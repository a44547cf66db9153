/*
 * Decodes a coordinate by handing an encoded string and the seconds, as decimal text, to native
 * decode; blank input, non-positive seconds or an empty result give NaN.
 */
package eu.ralnenex.airtraffic.model;

public class LatLngDecoder {

    static {
        System.loadLibrary("decode-jni");
    }

    public final float decodeCoordinate(String en, long seconds) {
        if (en == null || en.isEmpty()) {
            return Float.NaN;
        }
        if (seconds <= 0) {
            return Float.NaN;
        }
        String out = decode(en, String.valueOf(seconds));
        return out == null || out.isEmpty() ? Float.NaN : Float.parseFloat(out);
    }

    public native String decode(String en, String sec);
}
