/*
 * Immutable value object. The constructor stores its five arguments as given, with no range check
 * on weight or ttcIndex, and null is accepted for uri and variationSettings.
 */
package unnamed;

import android.net.Uri;

/**
 * One font file of a family: its address, weight, slant, collection index and variation settings.
 */
public final class FontSpec {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int ttcIndex;
    public final String variationSettings;

    public FontSpec(Uri uri, int weight, boolean italic, int ttcIndex, String variationSettings) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.ttcIndex = ttcIndex;
        this.variationSettings = variationSettings;
    }
}
