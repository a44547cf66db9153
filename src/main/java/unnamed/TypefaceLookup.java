/*
 * Finds the installed system font whose weight and italic flag match a given Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontStyle;
import android.graphics.fonts.SystemFonts;

public final class TypefaceLookup {
    private TypefaceLookup() {
    }

    /**
     * An installed system font with the typeface's weight and slant, or null when none has them.
     */
    public static Font toFont(Typeface typeface) {
        // Fonts are checked in the order SystemFonts gives them, and the first match is returned;
        // SystemFonts needs API 29 or later.
        for (Font font : SystemFonts.getAvailableFonts()) {
            FontStyle style = font.getStyle();
            if (style.getWeight() == typeface.getWeight()
                    && (style.getSlant() == FontStyle.FONT_SLANT_ITALIC) == typeface.isItalic()) {
                return font;
            }
        }
        return null;
    }
}
