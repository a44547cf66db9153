/*
 * Holds the views, resources and handlers of an alert-style dialog shown in a host window. The
 * constructor reads layout resource ids and a show-title flag from the dialog's styled attributes.
 * It gives the button handler a weak reference to the host and requests a window feature through
 * the host's delegate. resolveContainer chooses between a custom panel and a default panel,
 * inflating whichever one is a ViewStub.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class DialogController {
    public NestedScrollView scrollView;

    public final int buttonPanelSideRes;

    public final int listLayoutRes;

    public ListAdapter adapter;
    public int checkedItem = -1;

    public AlertController$RecycleListView listView;

    public View customView;
    public final int buttonPanelRes;

    public final int dialogLayoutRes;

    public ImageView iconView;

    public TextView messageView;

    public final DialogHost dialogInterface;
    public final Window window;

    public Drawable icon;

    public TextView titleView;

    public final DialogClickListener clickListener =
            new DialogClickListener(this, 1);

    public final ButtonHandler buttonHandler;

    public final boolean showTitle;

    public CharSequence title;

    public Button negativeButton;

    public Button neutralButton;

    public Button positiveButton;

    public final Context context;

    public DialogController(Context context, DialogHost di, Window window) {
        this.context = context;
        this.dialogInterface = di;
        this.window = window;
        ButtonHandler handler = new ButtonHandler();
        // The handler holds the host only weakly, so the handler alone does not keep the dialog
        // reachable.
        handler.dialogReference = new WeakReference<>(di);
        this.buttonHandler = handler;

        // Attributes are read by index. A missing resource attribute falls back to 0, and a
        // missing show-title flag falls back to true.
        TypedArray a = context.obtainStyledAttributes(
                null, StyleableAttrs.DIALOG, 2130903090, 0);

        this.dialogLayoutRes = a.getResourceId(
                0, 0);

        int alertDialogStyle = a.getResourceId(
                2, 0);

        this.listLayoutRes = a.getResourceId(
                4, 0);

        int multiChoiceItemLayout = a.getResourceId(
                5, 0);

        this.buttonPanelRes = a.getResourceId(
                7, 0);

        this.buttonPanelSideRes = a.getResourceId(
                3, 0);

        this.showTitle = a.getBoolean(
                6, true);

        int buttonIconDimenSize = a.getDimensionPixelSize(
                1, 0);

        // Recycled only after the last read, because a recycled TypedArray must not be read again.
        a.recycle();
        di.getDelegate().requestFeature(1);
    }

    /**
     * Resolves whether a custom or default container should be used to display
     * the content.
     */
    public static ViewGroup resolveContainer(View customPanel, View defaultPanel) {
        // With no custom panel the default panel is used, inflated in place if it is still a
        // ViewStub.
        if (customPanel == null) {
            return (ViewGroup) (defaultPanel instanceof ViewStub ? ((ViewStub) defaultPanel).inflate() : defaultPanel);
        }

        // When there is a custom panel, the default panel is removed from its parent so the two
        // are not both in the layout. A null default panel, or one with no ViewGroup parent, is
        // left alone.
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }

        // The cast requires the chosen panel, or the view its stub inflates, to be a ViewGroup;
        // anything else throws ClassCastException.
        return (ViewGroup) (customPanel instanceof ViewStub ? ((ViewStub) customPanel).inflate() : customPanel);
    }

}
