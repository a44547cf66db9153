/*
 * One class with a kind field that serves three roles: window-insets listener, Gson
 * ObjectConstructor returning empty collections, and static assertion helpers. The insets method
 * keeps the left and right padding and replaces top and bottom with the bars' insets.
 */
package unnamed;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/** Kind 3: pads the About screen's root by the system bars (top and bottom). */
public final class Assertions implements InsetsListener, ObjectConstructor<Object> {
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    /** Checks a registered lifecycle callback; every callback is accepted. */
    public static void verify() {
    }

    @Override
    public WindowInsetsBuilder onApplyWindowInsets(View view, WindowInsetsBuilder windowInsets) {
        InsetsValues bars = windowInsets.impl.getInsets(519);
        // Padding is set, not added, so repeated insets passes do not pile up.
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        // The insets are returned unchanged, so child views still receive them.
        return windowInsets;
    }

    /** Kinds 18 to 26: an empty collection of the default implementation for its declared type. */
    @Override
    public Object construct() {
        // Any kind outside 18 to 25 falls to the default, so kind 26 and any unknown kind both get
        // an ArrayDeque.
        switch (kind) {
            case 18:
                // Gson's own insertion-ordered map. Kind 19 gives the JDK's LinkedHashMap instead.
                return new LinkedTreeMap<>();
            case 19:
                return new LinkedHashMap<>();
            case 20:
                return new TreeMap<>();
            case 21:
                return new ConcurrentHashMap<>();
            case 22:
                return new ConcurrentSkipListMap<>();
            case 23:
                return new ArrayList<>();
            case 24:
                return new LinkedHashSet<>();
            case 25:
                return new TreeSet<>();
            default:
                return new ArrayDeque<>();
        }
    }

    /** Marks a path that cannot be taken. */
    public static void unreachable() {
        // Throwing an Error rather than an Exception keeps catch (Exception) blocks from
        // swallowing it.
        throw new AssertionError("unreachable");
    }
}
