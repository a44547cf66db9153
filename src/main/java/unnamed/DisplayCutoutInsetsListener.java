/*
 * Records the display cutout's bounding rectangles as one string in the zzg settings, then makes
 * the window use cutout layout mode 2 before the view applies the insets as usual.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

import java.util.Locale;

public final class DisplayCutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public DisplayCutoutInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Records only while zzu() on the settings returns null; otherwise it goes straight to the
        // window step.
        if (zzt.zzh().zzp().zzu() == null) {
            DisplayCutout cutout = windowInsets.getDisplayCutout();
            String str = "";
            if (cutout != null) {
                zzg settings = zzt.zzh().zzp();
                // Each rectangle becomes left,top,right,bottom, and entries are joined with a bar;
                // for example, rectangles (0,0,100,50) and (200,0,300,50) give
                // "0,0,100,50|200,0,300,50". Locale.US keeps the digits in ASCII.
                for (Rect rect : cutout.getBoundingRects()) {
                    str = str +
                            (TextUtils.isEmpty(str) ? "" : "|") +
                            String.format(Locale.US,
                                    "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                }
                settings.zzv(str);
            } else {
                // With no cutout, the empty string is stored.
                zzt.zzh().zzp().zzv(str);
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Writing only when the mode differs avoids calling setAttributes on every insets pass.
        if (2 != attributes.layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = 2;
            window.setAttributes(attributes);
        }
        // Returns the insets the view's own handling produces.
        return view.onApplyWindowInsets(windowInsets);
    }
}
