package unnamed;

import android.view.View;

/** Kind 3: pads the About screen's root by the system bars (top and bottom). */
public final class Assertions implements InsetsListener {
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsBuilder onApplyWindowInsets(View view, WindowInsetsBuilder windowInsets) {
        InsetsValues bars = windowInsets.impl.getInsets(519);
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        return windowInsets;
    }
}
