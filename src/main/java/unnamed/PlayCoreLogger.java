/*
 * Formats messages and writes them at info level under the PlayCore tag, but only when that tag is
 * loggable at INFO.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** A logger of the review client: messages go to the "PlayCore" log, prefixed with the tag. */
public final class PlayCoreLogger {
    public final String tag;
    public final int kind;

    public PlayCoreLogger(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public final void log(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", logWithTag(tag, format, args));
        }
    }

    public static String logWithTag(String tag, String format, Object[] args) {
        // With no args the format is used unchanged, so a stray percent sign cannot throw. For
        // example, tag "Review" with "x=%d" and 5 gives "Review : x=5".
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }
}
