/*
 * Adapts a platform WindowInsets to per-type inset rectangles. computeInsets walks the ten type
 * bits 1 through 512 and asks subclass getters for plain and stable insets. insetsToRects turns
 * each result into zero-width or zero-height rectangles stored in the slot given by
 * TypeIndex.indexOf. getSafeInsets and getStableInsets concatenate the slots for every bit set in
 * a mask. System window insets are read once from the wrapped object and cached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class WindowInsetsCompatImpl extends WindowInsetsBase {

    public final WindowInsets windowInsets;
    public int flags;
    /**
     * Filled on the first getSystemWindowInsets call and reused afterwards, since the wrapped
     * WindowInsets is final.
     */
    public InsetsValues cachedInsets = null;

    /**
     * Ten slots, one per type bit from 1 to 512, each holding the rectangles for that type or
     * null.
     */
    public Rect[][] safeInsetsByType = new Rect[10][];
    public Rect[][] stableInsetsByType = new Rect[10][];

    public WindowInsetsCompatImpl(WindowInsetsBuilder insets, WindowInsets windowInsets) {
        super(insets);
        this.windowInsets = windowInsets;
    }

    /**
     * Compares only bits 1 and 2: for example, 6 and 7 match while 2 and 4 do not.
     */
    public static boolean sameTypeMask(int type1, int type2) {
        return (type1 & 0b110) == (type2 & 0b110);
    }

    /**
     * Returns null when the view or its display is missing. A round screen gives a cutout with
     * zero insets; otherwise each side comes from Utils.getInset with side indexes 0 to 3 for top,
     * right, bottom and left, and a missing inset counts as 0.
     */
    private DisplayCutout2 resolveDisplayCutout(View target) {
        if (target == null) return null;

        Display display = target.getDisplay();
        if (display == null) {
            return null;
        }

        var displaySize = new Point();
        display.getRealSize(displaySize);

        if (DisplayCheck.INSTANCE.isRoundScreen()) {
            return DisplayCutout2.create(
                    displaySize.x,
                    displaySize.y,
                    true,
                    0, 0, 0, 0
            );
        } else {
            var typeTop = Utils.getInset(display, 0);
            var typeRight = Utils.getInset(display, 1);
            var typeBottom = Utils.getInset(display, 2);
            var typeLeft = Utils.getInset(display, 3);

            return DisplayCutout2.create(
                    displaySize.x,
                    displaySize.y,
                    false,
                    typeTop == null ? 0 : typeTop.value,
                    typeRight == null ? 0 : typeRight.value,
                    typeBottom == null ? 0 : typeBottom.value,
                    typeLeft == null ? 0 : typeLeft.value
            );
        }
    }

    /**
     * Concatenates the rect arrays stored for every type bit that is set in {@code type}.
     */
    private static List<Rect> collectRects(Rect[][] rects, int type) {
        Rect[] typeRects = null;
        // Visits bits in ascending order, so rectangles appear in bit order. For example, mask
        // 0b101 with two rects stored for bit 1 and one for bit 4 yields three rects.
        for (int i = 1; i <= 512; i = i << 0b1) {
            if ((type & i) != 0) {
                var r_i = rects[TypeIndex.indexOf(i)];
                if (r_i != null) {
                    if (typeRects == null) {
                        // A single contributing slot is returned as the stored array itself, and
                        // Arrays.asList is backed by it, so the list shares that array.
                        typeRects = r_i;
                    }
                    else {
                        Rect[] newArr = new Rect[typeRects.length + r_i.length];
                        System.arraycopy(typeRects, 0, newArr, 0, typeRects.length);
                        System.arraycopy(r_i, 0, newArr, typeRects.length, r_i.length);
                        typeRects = newArr;
                    }
                }
            }
        }

        return typeRects != null ? Arrays.asList(typeRects) : Collections.emptyList();
    }

    private Rect[] insetsToRects(InsetsValues values) {
        var list = new ArrayList<Rect>();

        var left = values.left;
        var bottom = values.bottom;
        var right = values.right;
        var top = values.top;

        // Each nonzero side becomes a degenerate rectangle in the order left, top, right, bottom.
        // For example, left 10 and bottom 20 give Rect(0, 0, 10, 0) and Rect(0, -20, 0, 0), and
        // all-zero insets give an empty array.
        if (left != 0) {
            list.add(new Rect(0, 0, values.left, 0));
        }

        if (top != 0) {
            list.add(new Rect(0, 0, 0, top));
        }

        if (right != 0) {
            // Right and bottom extents are stored as negative left and top coordinates.
            list.add(new Rect(0 - right, 0, 0, 0));
        }

        if (bottom != 0) {
            list.add(new Rect(0, 0 - bottom, 0, 0));
        }

        return list.toArray(new Rect[list.size()]);
    }

    @Override
    public abstract InsetsValues getInsetsForType(int type);

    @Override
    public abstract InsetsValues getStableInsetsForType(int type);

    @Override
    public List<Rect> getSafeInsets(int type) {
        return collectRects(safeInsetsByType, type);
    }

    @Override
    public List<Rect> getStableInsets(int type) {
        return collectRects(stableInsetsByType, type);
    }

    @Override
    public final InsetsValues getSystemWindowInsets() {
        if (cachedInsets == null) {
            var windowInsets = this.windowInsets;
            cachedInsets = InsetsValues.of(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        }

        return cachedInsets;
    }

    @Override
    public void onViewAttached(View rootView) {
        resolveDisplayCutout(rootView);
    }

    @Override
    public void setDisplayCutout(DisplayCutout2 cutout) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void computeInsets() {
        for (int _i = 1; _i <= 512; _i = _i << 0b1) {
            int i = TypeIndex.indexOf(_i);
            safeInsetsByType[i] = insetsToRects(getInsetsForType(_i));

            // Stable insets are not computed for bit 8, so that slot stays null unless
            // setStableInsets supplies one, and getStableInsets adds nothing for it.
            if (_i != 8) {
                stableInsetsByType[i] = insetsToRects(getStableInsetsForType(_i));
            }
        }
    }

    @Override
    public boolean isRound() {
        return windowInsets.isRound();
    }

    @Override
    public void setInsetsArray(InsetsValues[] inset) {

    }

    @Override
    public void setRootInsets(WindowInsetsBuilder root) {

    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setSafeInsets(Rect[][] insets) {
        Objects.requireNonNull(insets);
        // clone copies only the outer array; the inner Rect arrays stay shared with the caller. A
        // null argument throws NullPointerException first.
        safeInsetsByType = insets.clone();
    }

    @Override
    public void setStableInsets(Rect[][] insets) {
        Objects.requireNonNull(insets);
        // As in setSafeInsets, the copy is shallow and null is rejected.
        stableInsetsByType = insets.clone();
    }
}
