/*
 * Static helpers that read a field-tagged Parcel layout, plus some unrelated utilities and an
 * abstract pair for building an Intent and parsing its result. Each field starts with a header int
 * whose upper 16 bits carry the field size; when those bits are all set, the size is the following
 * int instead. readSize decodes this header, and the typed readers either demand an exact size or
 * read the value and then jump to start plus size. A caller reads the object header with
 * readObjectHeader, which returns the end position, reads or skips fields, and checks with
 * validateEndPosition that it stopped exactly at that end.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;

public abstract class ParcelReader
{
    /**
     * A byte is stored as a full 4-byte int, and only its low 8 bits are kept.
     */
    public static byte readByte(Parcel p, int n) {
        validateSize(p, n, 4);
        return (byte)p.readInt();
    }

    public static float readFloat(Parcel p, int n) {
        validateSize(p, n, 4);
        return p.readFloat();
    }

    /**
     * A size of 0 marks an absent value and yields null; any other size must be exactly 4.
     */
    public static Float readFloatObject(Parcel p, int n) {
        final int size = readSize(p, n);
        if (size == 0) {
            return null;
        }
        validateSizeFour(p, size);
        return p.readFloat();
    }

    /**
     * Reads the binder and then moves to the field start plus its size, so the next field is read
     * from the right place however much the read consumed; the other nullable readers below follow
     * the same pattern.
     */
    public static IBinder readBinder(Parcel p, int n) {
        final int size = readSize(p, n);
        final int dataPosition = p.dataPosition();
        if (size == 0) {
            return null;
        }
        final IBinder strongBinder = p.readStrongBinder();
        p.setDataPosition(dataPosition + size);
        return strongBinder;
    }

    public static int readInt(Parcel p, int n) {
        validateSize(p, n, 4);
        return p.readInt();
    }

    public static Integer readIntegerObject(Parcel p, int n) {
        final int size = readSize(p, n);
        if (size == 0) {
            return null;
        }
        validateSizeFour(p, size);
        return p.readInt();
    }

    public static long readLong(Parcel p, int n) {
        validateSize(p, n, 8);
        return p.readLong();
    }

    // The size sits in the upper 16 bits of the header unless they are all set,
    // in which case it follows as a separate int.
    public static int readSize(Parcel p, int n) {
        // Example: header 0x00080003 gives size 8, because the char cast keeps the upper half
        // unsigned; header 0xFFFF0003 reads the size from the next int.
        if ((0xFFFF0000 & n) != 0xFFFF0000) {
            return (char)(n >> 16);
        }
        return p.readInt();
    }

    /**
     * Rounds n2 to a multiple of 10 to the power n. With n = 2, 1234.0 becomes 12.34, rounds to 12
     * and returns 1200.0. With n = -2, 3.14159 becomes 314.159, rounds to 314 and is divided by
     * 100 to give 3.14. For negative n the code divides by a whole power of ten rather than
     * multiplying by an inexact fraction such as 0.01.
     */
    public static final double roundToDigits(final int n, final double n2) {
        final long n3 = Math.round(n2 / Math.pow(10.0, n));
        if (n >= 0) {
            return n3 * Math.pow(10.0, n);
        }
        return n3 / Math.pow(10.0, -n);
    }

    /**
     * Drops every frame up to and including the last one whose class is s, so the trace starts in
     * the caller. Example: frames A, P, P, B with s = P keep only B; with no match n stays -1 and
     * the whole trace is kept.
     */
    public static void trimStackTrace(final RuntimeException ex, final String s) {
        final StackTraceElement[] stackTrace = ex.getStackTrace();
        final int length = stackTrace.length;
        int n = -1;
        for (int i = 0; i < length; ++i) {
            if (s.equals(stackTrace[i].getClassName())) {
                n = i;
            }
        }
        final int n2 = n + 1;
        ex.setStackTrace(Arrays.copyOfRange(stackTrace, n2, length));
    }

    /**
     * Skips a field without reading it, using the size from its header; the header int must
     * already have been read.
     */
    public static void skipField(final Parcel parcel, final int n) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, n));
    }

    /**
     * This class's own frames are trimmed, so the reported trace begins at the caller of
     * throwUninitialized.
     */
    public static void throwUninitialized(final String s) {
        final ParcelReaderException error = new ParcelReaderException(StringUtils.concat("lateinit property ", s, " has not been initialized"));
        trimStackTrace(error, ParcelReader.class.getName());
        throw error;
    }

    /**
     * Reads the object header, checks its low 16 bits against the fixed object tag and returns the
     * absolute end position, start plus size. Example: start 100 and size 40 give 140, which is
     * rejected when the parcel holds only 120 bytes; an end below the start means the addition
     * overflowed.
     */
    public static int readObjectHeader(final Parcel parcel) {
        final int int1 = parcel.readInt();
        final int size = readSize(parcel, int1);
        final int dataPosition = parcel.dataPosition();
        if ((char)int1 != '\u4f45') {
            final String lowerCase = Integer.toHexString(int1);
            final StringBuilder sb = new StringBuilder(lowerCase.length() + 34);
            sb.append("Expected object header. Got 0x");
            sb.append(lowerCase);
            throw new ParcelReaderException(sb.toString(), parcel);
        }
        final int n = size + dataPosition;
        if (n < dataPosition || n > parcel.dataSize()) {
            throw new ParcelReaderException(StringUtils.buildMessage(new StringBuilder(String.valueOf(dataPosition).length() + 32 + String.valueOf(n).length()), "Size read is invalid start=", dataPosition, " end=", n), parcel);
        }
        return n;
    }

    /**
     * Throws unless the field's size equals n2, with a message such as Expected size 4 got 8
     * (0x8).
     */
    public static void validateSize(final Parcel parcel, final int n, final int n2) {
        final int size = readSize(parcel, n);
        if (size == n2) {
            return;
        }
        final String lowerCase = Integer.toHexString(size);
        final StringBuilder sb = new StringBuilder(1 + (String.valueOf(n2).length() + 19 + String.valueOf(size).length() + 4) + lowerCase.length());
        StringUtils.appendSize(sb, "Expected size ", n2, " got ", size);
        throw new ParcelReaderException(StringUtils.appendAndToString(sb, " (0x", lowerCase, ")"), parcel);
    }

    /**
     * The same check for a size that has already been read, fixed at 4 bytes.
     */
    public static void validateSizeFour(final Parcel parcel, final int n) {
        if (n == 4) {
            return;
        }
        final String lowerCase = Integer.toHexString(n);
        throw new ParcelReaderException(new StringBuilder(1 + (String.valueOf(4).length() + 19 + String.valueOf(n).length() + 4) + lowerCase.length()).append("Expected size 4 got ").append(n).append(" (0x").append(lowerCase).append(")").toString(), parcel);
    }

    public static final CoroutineScope scopeOf(final CoroutineContext context) {
        CoroutineContext coroutineContext;
        // A new Job is added only when the context has no element under Job.Key.
        // Otherwise the context is used unchanged.
        if (context.get(Job.Key) == null) {
            coroutineContext = context.plus(JobKt.Job(null));
        }
        else {
            coroutineContext = context;
        }
        return new ContextScope(coroutineContext);
    }

    /**
     * Appends the JVM type descriptor of componentType: one [ per array dimension, then a single
     * letter for a primitive or void, or else L, the class name with dots turned into slashes, and
     * a closing semicolon. Example: int[][] gives [[I, and String gives Ljava/lang/String;.
     */
    public static final void appendDescriptor(final StringBuilder sb, Class<?> componentType) throws IOException {
        while (componentType.isArray()) {
            sb.append("[");
            componentType = componentType.getComponentType();
            componentType.getClass();
        }
        if (componentType.equals(Void.TYPE)) {
            sb.append("V");
        }
        else if (componentType.equals(Integer.TYPE)) {
            sb.append("I");
        }
        else if (componentType.equals(Long.TYPE)) {
            sb.append("J");
        }
        else if (componentType.equals(Short.TYPE)) {
            sb.append("S");
        }
        else if (componentType.equals(Byte.TYPE)) {
            sb.append("B");
        }
        else if (componentType.equals(Boolean.TYPE)) {
            sb.append("Z");
        }
        else if (componentType.equals(Character.TYPE)) {
            sb.append("C");
        }
        else if (componentType.equals(Float.TYPE)) {
            sb.append("F");
        }
        else if (componentType.equals(Double.TYPE)) {
            sb.append("D");
        }
        else {
            sb.append("L");
            final String replace = componentType.getName().replace('.', '/');
            replace.getClass();
            sb.append((CharSequence)replace);
            sb.append((CharSequence)";");
        }
    }

    /**
     * Two nulls are equal, and a null is never equal to a non-null; otherwise o decides through
     * its own equals.
     */
    public static boolean equalsNullable(final Object o, final Object o2) {
        if (o == null) {
            return o2 == null;
        }
        return o.equals(o2);
    }

    /**
     * When b is false, throwing is left to ThrowHelper.throwIllegalArgument.
     */
    public static void requireTrue(final boolean b) {
        if (b) {
            return;
        }
        ThrowHelper.throwIllegalArgument();
    }

    /**
     * Returns only -1, 0 or 1, reusing n2 to hold the result.
     */
    public static int compareInts(int n, int n2) {
        if (n < n2) {
            n2 = -1;
        }
        else if (n == n2) {
            n2 = 0;
        }
        else {
            n2 = 1;
        }
        return n2;
    }

    /**
     * The result is only -1, 0 or 1, so the int cast loses nothing, and no subtraction is done, so
     * extreme values cannot overflow.
     */
    public static int compareLongs(long n, long n2) {
        if (n < n2) {
            n = -1L;
        }
        else if (n == n2) {
            n = 0L;
        }
        else {
            n = 1L;
        }
        return (int)n;
    }

    /**
     * The base implementation returns no target; subclasses may override it alongside buildIntent
     * and parseResult.
     */
    public ConsentBuilder getTarget(final HostActivity hostActivity, final Object o) {
        return null;
    }

    public abstract Intent buildIntent(final HostActivity p0, final Object p1);

    public abstract Object parseResult(final Intent p0, final int p1);

    public static Bundle readBundle(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return readBundle;
    }

    public static byte[] readByteArray(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final byte[] byteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return byteArray;
    }

    public static int[] readIntArray(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final int[] intArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return intArray;
    }

    /**
     * The creator reads the value itself; a size of 0 still means null, and afterwards the
     * position is reset to the field end.
     */
    public static Parcelable readParcelable(final Parcel parcel, final int position, final Parcelable.Creator<?> creator) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Parcelable parcelable = (Parcelable)creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static String readString(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final String string = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return string;
    }

    public static String[] readStringArray(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final String[] stringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return stringArray;
    }

    public static ArrayList<String> readStringArrayList(final Parcel parcel, final int position) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final ArrayList<String> stringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return stringArrayList;
    }

    public static Object[] readTypedArray(final Parcel parcel, final int position, final Parcelable.Creator<?> creator) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Object[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return typedArray;
    }

    public static ArrayList readTypedArrayList(final Parcel parcel, final int position, final Parcelable.Creator<?> creator) {
        final int size = readSize(parcel, position);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final ArrayList<?> typedArrayList = (ArrayList<?>)parcel.createTypedArrayList((Parcelable.Creator)creator);
        parcel.setDataPosition(dataPosition + size);
        return (ArrayList)typedArrayList;
    }

    /**
     * Decodes Base64 text into a string with one char per decoded byte. Characters outside the
     * class built from Base64Alphabet.ALPHABET are stripped first. Each trailing = is replaced by
     * A so that every group of four maps to three chars, and then as many trailing chars are cut
     * off as there was padding. Example: eight characters ending in one = give six chars, of which
     * five are kept. After stripping, the length must be a non-zero multiple of four, or charAt
     * throws.
     */
    public static final String decodeBase64(final String s) {
        final String replaceAll = Strings.replaceAll(s, "[^" + Base64Alphabet.ALPHABET + new CharSet("=]"), "");
        String s2;
        if (replaceAll.charAt(replaceAll.length() - 1) == '=') {
            if (replaceAll.charAt(replaceAll.length() - 2) == '=') {
                s2 = "AA";
            }
            else {
                s2 = "A";
            }
        }
        else {
            s2 = "";
        }
        final String string = replaceAll.substring(0, replaceAll.length() - s2.length()) + s2;
        String s3 = "";
        for (int i = 0; i < string.length(); i += 4) {
            final int indexIn = StringUtils.indexIn(Base64Alphabet.ALPHABET, string.charAt(i), 0, 6);
            final int indexIn2 = StringUtils.indexIn(Base64Alphabet.ALPHABET, string.charAt(i + 1), 0, 6);
            final int indexIn3 = StringUtils.indexIn(Base64Alphabet.ALPHABET, string.charAt(i + 2), 0, 6);
            final int indexIn4 = StringUtils.indexIn(Base64Alphabet.ALPHABET, string.charAt(i + 3), 0, 6);
            // Four 6-bit values form three bytes.
            final int combined = (indexIn << 18) + (indexIn2 << 12) + (indexIn3 << 6) + indexIn4;
            // The three chars come from bits 23 to 16, 15 to 8 and 7 to 0 of combined, each masked
            // to one byte.
            s3 = new StringBuilder(s3).append((char)(0xFF & combined >>> 16)).append((char)(0xFF & combined >>> 8)).append((char)(combined & 0xFF)).toString();
        }
        return s3.substring(0, s3.length() - s2.length());
    }

    /**
     * Checks that the reader stopped exactly at the end returned by readObjectHeader; stopping
     * short and reading past it both throw.
     */
    public static void validateEndPosition(final Parcel parcel, final int i) {
        if (parcel.dataPosition() == i) {
            return;
        }
        final StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 26);
        throw new ParcelReaderException(StringUtils.appendIntAndToString(sb, "Overread allowed size end=", i), parcel);
    }

    /**
     * A null manager counts as inactive.
     */
    public static final boolean isActive(final PlaneMapManager planeMapManager) {
        return planeMapManager != null && planeMapManager.hasSelection();
    }

    /**
     * Milliseconds since the epoch divided by 1000, then truncated to int.
     */
    public static final int currentTimeSeconds() {
        return (int)(new Date().getTime() / 1000L);
    }

    /**
     * The value occupies a 4-byte int, and any non-zero int reads as true.
     */
    public static boolean readBoolean(final Parcel parcel, final int n) {
        boolean b = false;
        validateSize(parcel, n, 4);
        if (parcel.readInt() != 0) {
            b = true;
        }
        return b;
    }

}
