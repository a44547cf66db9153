/*
 * Static helpers that build a message and throw a specific exception, so callers can raise it in
 * one call; none of them returns normally. Each message is a plain concatenation of the arguments
 * in a fixed order, and that order is not always the parameter order. Two helpers throw
 * IOException through sneakyThrow, so they don't declare it. The insets listener sets a view's top
 * and bottom padding from the type-519 insets and keeps its left and right padding.
 */
package unnamed;

import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ProtocolException;

/**
 * Static throw helpers plus the settings screen's insets listener (code 25).
 */
public final class ThrowHelper implements InsetsListener {
    public final int code;

    public ThrowHelper(int code) {
        this.code = code;
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message order is prefix, end, middle, start, then ")."; e.g. ("range [", 5, 2, ", ")
     * gives "range [5, 2).".
     */
    public static void throwIndexOutOfBoundsFormatted(String prefix, int end, int start, String middle) {
        throw new IndexOutOfBoundsException(prefix + end + middle + start + ").");
    }

    /**
     * Example: expected 10 and actual 8 gives "Content-Length (10) and stream length (8)
     * disagree". The IOException is rethrown unchecked, so callers need no throws clause.
     */
    public static void throwContentLengthMismatch(int actualLength, long expectedLength) {
        try {
            throw new IOException("Content-Length (" + expectedLength + ") and stream length (" + actualLength + ") disagree");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The prefix comes first, e.g. ("bad index ", 3) gives "bad index 3".
     */
    public static void throwIOExceptionWithIndex(int index, String prefix) throws IOException {
        prefix = new StringBuilder(prefix).append(index).toString();
        throw new IOException(prefix);
    }

    /**
     * A null obj throws NullPointerException instead, from toString.
     */
    public static void throwIllegalArgumentFor(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    /**
     * The three values are joined with no separators, and null becomes "null".
     */
    public static void throwIllegalStateWithCause(Object contentDescription, Object id, Object url, Throwable cause) {
        String message = "" + contentDescription + id + url;
        throw new IllegalStateException(message, cause);
    }

    /**
     * Appends a closing double quote, e.g. abc with prefix Unexpected " gives Unexpected "abc".
     */
    public static void throwIllegalArgumentWithQuote(Object obj, String prefix) {
        prefix = new StringBuilder(prefix).append(obj).append('"').toString();
        throw new IllegalArgumentException(prefix.toString());
    }

    /**
     * The order is prefix, obj, then suffix.
     */
    public static void throwIllegalStateWithValues(Object obj, String prefix, Object suffix) {
        suffix = new StringBuilder(prefix).append(obj).append(suffix).toString();
        throw new IllegalStateException((String) suffix);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The order is prefix, index, obj, count, then ")."; e.g. ("at ", 4, 3, " of ") gives "at 4 of
     * 3).".
     */
    public static void throwIndexOutOfBoundsFormatted(String prefix, int index, int count, Object obj) {
        prefix = new StringBuilder(prefix).append(index).append(obj).append(count).append((Object) ").").toString();
        throw new IndexOutOfBoundsException(prefix);
    }

    /**
     * The five parts are joined in parameter order, with no separators.
     */
    public static void throwIllegalStateFormatted(String prefix, Object obj, Object message, Object appendix, Object obj2) {
        throw new IllegalStateException(new StringBuilder(prefix).append(obj).append(message).append(appendix).append(obj2).toString());
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * A format that doesn't match args throws IllegalFormatException from String.format instead.
     */
    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        String s = String.format(format, args);
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        prefix = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(prefix.toString());
    }

    public static void throwIOExceptionWithParts(Object obj1, Object obj2) throws IOException {
        throw new IOException("" + obj1 + obj2);
    }

    public static void throwIllegalStateWithObject(Object obj, String prefix) {
        prefix = new StringBuilder(prefix).append(obj).toString();
        throw new IllegalStateException(prefix.toString());
    }

    /**
     * Example: ("values ", 1, 2) gives "values 1 and 2".
     */
    public static void throwIllegalArgumentWithAnd(Object obj1, String prefix, Object obj2) {
        prefix = new StringBuilder(prefix).append(obj1).append((Object) " and ").append(obj2).toString();
        throw new IllegalArgumentException(prefix.toString());
    }

    /**
     * Rethrows the IOException unchecked, like the Content-Length helper.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentConcat(Object obj1, Object obj2) {
        String msg = "" + obj1 + obj2;
        throw new IllegalArgumentException(msg.toString());
    }

    /**
     * The prefix comes first, followed by the file's string form.
     */
    public static void throwFileNotFound(Object file, String prefix) throws FileNotFoundException {
        prefix = new StringBuilder(prefix).append(file).toString();
        throw new FileNotFoundException(prefix);
    }

    public static void throwIllegalStateWithTwo(Object obj, String prefix, Object suffix) {
        suffix = new StringBuilder(prefix).append(obj).append(suffix).toString();
        throw new IllegalStateException(suffix.toString());
    }

    public static void throwProtocolException(String message) throws ProtocolException {
        throw new ProtocolException(message);
    }

    public static void throwIllegalStateWithSuffix(Object obj, String prefix) {
        prefix = new StringBuilder(prefix).append(obj).toString();
        throw new IllegalStateException(prefix);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public WindowInsetsBuilder onApplyWindowInsets(View view, WindowInsetsBuilder windowInsets) {
        view.getClass();
        InsetsValues insets = windowInsets.impl.getInsets(519);
        insets.getClass();
        // Only top and bottom come from the insets; the insets object is returned unchanged so
        // other listeners still see it.
        view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), insets.bottom);
        return windowInsets;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
