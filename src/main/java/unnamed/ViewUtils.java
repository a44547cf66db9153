/*
 * Static helpers that look up a view by id in an activity and then set its text, visibility or
 * enabled flag. It also holds a stream copy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * View helpers by id; an id missing from the current layout is skipped.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setText(Activity activity, int id, Object text) {
        View view = activity.findViewById(id);
        // instanceof is false for null, so a missing id and a view that is not a TextView are both
        // skipped.
        if (view instanceof TextView) {
            applyText((TextView) view, text);
        }
    }

    public static void clearText(Activity activity, int id) {
        setText(activity, id, "");
    }

    public static void applyText(TextView view, Object text) {
        // Null is shown as an empty string and anything else as its toString, so the Integer 42
        // appears as "42".
        view.setText(text == null ? "" : text.toString());
    }

    public static void setVisible(Activity activity, int id, boolean visible) {
        View view = activity.findViewById(id);
        if (view != null) {
            // Hidden means GONE rather than INVISIBLE, so the layout closes the gap.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setViewState(Activity activity, int id, boolean enabled) {
        View view = activity.findViewById(id);
        if (view != null) {
            // A missing id is skipped here as well.
            view.setEnabled(enabled);
        }
    }

    /** Copies the rest of the input to the output; neither is closed. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        // The buffer limits each read, not the total amount copied.
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        // read returns -1 only at the end of the stream, and a 0-byte read just loops again. For
        // example, 20000 bytes read in full chunks arrive as 8192 + 8192 + 3616, and 20000 is
        // returned.
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }
}
