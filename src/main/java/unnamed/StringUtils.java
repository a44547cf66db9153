/*
 * Static one-line wrappers that route string concatenation, regex matching, JSONArray element
 * access and Kotlin's StringsKt text functions through plain static calls. The StringBuilder
 * helpers append onto the caller's builder, so text already in it stays in front and the builder
 * keeps the appended text after the call. No state is shared; each method only forwards to the
 * call it wraps.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.text.StringsKt;

/**
 * String helpers (kotlin.text style).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Plain concatenation; a null argument shows up as the text null instead of throwing.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix, value and suffix joined. */
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** value between prefix and suffix. */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Whether the whole value matches the regular expression. */
    public static boolean matches(String regex, String value) {
        // Pattern.matches compiles the expression on every call and needs the whole input to
        // match, e.g. "a+" matches "aaa" but not "aab".
        return Pattern.matches(regex, value);
    }

    /** value with every occurrence of target replaced. */
    public static String replaceChars(String value, String target, String replacement) {
        // Target is literal text, not a regex, e.g. replacing "." in "a.b.c" with "-" gives
        // "a-b-c".
        return value.replace(target, replacement);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        // Compares the prefix's length from offset 0 of both strings; a prefix longer than value
        // gives false instead of throwing, and an empty prefix gives true.
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The element at index as an int; a missing or non-numeric element throws. */
    public static int getInt(JSONArray array, int index) throws JSONException {
        return array.getInt(index);
    }

    /** The element at index as it stands, or null when it is absent or JSON null. */
    public static Object optValue(JSONArray array, int index) {
        // isNull is true both for JSON null and for an index past the end, so both cases return
        // null.
        return array.isNull(index) ? null : array.opt(index);
    }

    public static String getStringOrNull(JSONArray array, int index) {
        return JsonArrays.optString(array, index);
    }

    public static String buildMessage(StringBuilder sb, String first, int firstValue, String second, int secondValue) {
        // The returned text is the whole builder, e.g. an empty builder with "w=", 3, ", h=", 4
        // gives "w=3, h=4".
        appendSize(sb, first, firstValue, second, secondValue);
        return sb.toString();
    }

    public static void appendSize(StringBuilder sb, String first, int firstValue, String second, int secondValue) {
        sb.append(first).append(firstValue).append(second).append(secondValue);
    }

    public static String appendAndToString(StringBuilder sb, String first, String second, String third) {
        // Returns everything in the builder, not just the three pieces appended here.
        return sb.append(first).append(second).append(third).toString();
    }

    public static String appendIntAndToString(StringBuilder sb, String text, int value) {
        return sb.append(text).append(value).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** The ordinal that a hash code mixes in; an int level is its own ordinal. */
    public static int ordinalOf(int level) {
        return level;
    }

    /** The error for an element that should not be there. */
    public static IllegalArgumentException elementError(java.util.List list, int index) {
        // list.get(index) runs while the message is built, so an index outside the list throws
        // IndexOutOfBoundsException instead of returning the error.
        return new IllegalArgumentException("Unexpected element at index " + index + ": " + list.get(index));
    }

    public static List split(CharSequence text, String[] delimiters) {
        // ignoreCase false and limit 0 mean a case-sensitive split with no cap on the number of
        // parts.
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
        // ignoreCase is fixed to false, so the character search is case-sensitive.
        return StringsKt.indexOf(text, c, start, false);
    }
}
