package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Character-sequence helpers (kotlin.text).
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Index of other in text from start, or -1; mask is the unused default-argument mask. */
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }

    /** Index of the character c in text from start, or -1; mask is the unused default-argument mask. */
    public static int indexIn(CharSequence text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }
}
