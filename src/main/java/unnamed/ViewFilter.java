package unnamed;

import android.view.View;

/**
 * Simple filter interface for views.
 */
public interface ViewFilter {
    boolean accept(View view);
}
