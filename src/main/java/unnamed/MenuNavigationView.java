/*
 * Passes menu item selection and menu changes on to navigationListener, and does nothing while it
 * is null. Its method a builds an e70 with the given context and padding flag and registers this
 * view as its hover listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public final class MenuNavigationView extends o20
        implements MenuListener {

    /**
     * Null until assigned; each callback copies it into a local before the null check.
     */
    public ConsentBuilder navigationListener;

    public MenuNavigationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onMenuItemSelected(r60 manager, MenuItem item) {
        ConsentBuilder listener = navigationListener;
        if(listener != null) {
            listener.onMenuItemSelected(manager, item);
        }
    }

    @Override
    public final void onMenuChanged(r60 manager,
            u60 item) {
        ConsentBuilder listener = navigationListener;
        if(listener != null) {
            listener.onMenuChanged(manager, item);
        }
    }

    @Override
    public final in a(Context context, boolean addIntrinsicPadding) {
        e70 view = new e70(context, addIntrinsicPadding);
        view.setHoverListener(this);
        return view;
    }
}
