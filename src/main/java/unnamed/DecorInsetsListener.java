/*
 * Fits a decor layout to window insets and relays menu close and open events to the owner and the
 * window callback. When insets arrive, the sub-decor's fit-system-windows computation gives the
 * margins for the owner's inset view. A status guard view is created once, sized to the top margin
 * and shown or hidden. Unless the owner is in overlay mode, a shown guard takes the top inset,
 * which is then set to 0 before the insets go on to applyInsets. The scratch rects live on the
 * owner and are reused across calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.WeakHashMap;

public final class DecorInsetsListener implements MenuCallback,
		InsetsListener {

	public final DecorDelegate owner;

	public DecorInsetsListener(DecorDelegate owner) {
		this.owner = owner;
	}

	@Override
	public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
		owner.closeMenu(menu);
	}

	@Override
	public boolean onMenuOpened(MenuBuilder menu) {
		Window.Callback cb = owner.window.getCallback();
		if (cb != null) {
			cb.onMenuOpened(108, menu);
		}
		// Returns true whether or not the window has a callback.
		return true;
	}

	@Override
	public WindowInsetsBuilder onApplyWindowInsets(View view, WindowInsetsBuilder windowFinset) {
		final int originalInsetTop = windowFinset.getTop();

		final DecorDelegate owner = this.owner;
		// Handle the status bar
		final Context context = owner.context;
		int newInsetTop = windowFinset.getTop();
		final View statusView = owner.insetView;

		int visibility = 0;

		boolean changedTop = false;

		if (statusView != null
				&& statusView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			final ViewGroup.MarginLayoutParams lp =
					(ViewGroup.MarginLayoutParams) owner.insetView.getLayoutParams();

			if (owner.insetView.isShown()) {
				// Both rects are created on first use and kept on the owner for later passes. They
				// are always assigned together, so checking tempRect alone is enough.
				if (owner.tempRect == null) {
					owner.tempRect = new Rect();
					owner.tempRect2 = new Rect();
				}

				final Rect rect = owner.tempRect;
				final Rect rect2 = owner.tempRect2;
				rect.set(windowFinset.getLeft(),
						windowFinset.getTop(),
						windowFinset.getRight(),
						windowFinset.getBottom());
				// rect is filled with the incoming insets and read back after the call. Its top,
				// left and right become the margins the inset view should take.
				ViewLayoutHelper.computeFitSystemWindows(owner.subDecor, rect, rect2);
				int top = rect.top;
				int left = rect.left;
				int right = rect.right;

				final ViewGroup group = owner.subDecor;
				WeakHashMap weakHashMap = ViewInsetsCompat.viewMap;

				final WindowInsetsBuilder rootInsets = RootInsetsHelper.getRootInsets(group);
				final int leftSystemWindowInset = rootInsets == null ? 0 : rootInsets.getLeft();
				final int rightSystemWindowInset = rootInsets == null ? 0 : rootInsets.getRight();


				// Margins are written, and setLayoutParams is called at the end, only when one of
				// the three differs. For example, a top margin already equal to top with unchanged
				// sides leaves changedTop false.
				if (lp.topMargin != top
						|| lp.leftMargin != left
						|| lp.rightMargin != right) {
					changedTop = true;
					lp.topMargin = top;
					lp.leftMargin = left;
					lp.rightMargin = right;
				}

				// The guard is created only on the first pass with a positive top. It starts GONE,
				// spans the full width at height lp.topMargin with the root's side insets as
				// margins, and is appended last to the sub-decor. On later passes the else branch
				// resizes it only when its height or side margins differ.
				if (top > 0 && owner.statusGuard == null) {
					owner.statusGuard = new View(context);
					owner.statusGuard.setVisibility(8);
					FrameLayout.LayoutParams layoutParams =
							new FrameLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, 51);
					layoutParams.leftMargin = leftSystemWindowInset;
					layoutParams.rightMargin = rightSystemWindowInset;
					owner.subDecor.addView(owner.statusGuard, -1, layoutParams);
				} else {
					if (owner.statusGuard != null) {
						ViewGroup.MarginLayoutParams mlp =
								(ViewGroup.MarginLayoutParams) owner.statusGuard.getLayoutParams();
						if (mlp.height != lp.topMargin
								|| mlp.leftMargin != leftSystemWindowInset
								|| mlp.rightMargin != rightSystemWindowInset) {
							mlp.height = lp.topMargin;
							mlp.leftMargin = leftSystemWindowInset;
							mlp.rightMargin = rightSystemWindowInset;
							owner.statusGuard.setLayoutParams(mlp);
						}
					}
				}
				// Any existing guard is marked to be shown while the inset view is shown. Its
				// background is set only while the guard is not yet VISIBLE, picked from two
				// colours by a flag in its system UI visibility.
				if (owner.statusGuard != null) {
					visibility = 1;
					if (owner.statusGuard.getVisibility() != 0) {
						owner.statusGuard.setBackgroundColor((owner.statusGuard.getWindowSystemUiVisibility() & 8192) != 0
								? context.getColor(2131034118) : context.getColor(2131034117));
					}
				}

				// In non-overlay mode a shown guard covers the top area, so the top inset is used
				// up here. In overlay mode the top inset passes on unchanged.
				if (!owner.overlayMode && visibility != 0) {
					newInsetTop = 0;
				}
			} else if (lp.topMargin != 0) {
				changedTop = true;
				lp.topMargin = 0;
			}

			if (changedTop) {
				owner.insetView.setLayoutParams(lp);
			}
		}

		// This runs even when the inset view is missing or lacks margin params, so a guard left
		// from an earlier pass is set GONE whenever this pass did not mark it visible.
		if (owner.statusGuard != null) {
			owner.statusGuard.setVisibility(visibility != 0 ? 0 : 8);
		}

		// A new insets object is built only when the top changed; the other three sides are kept.
		if (originalInsetTop != newInsetTop) {
			windowFinset = windowFinset.replace(windowFinset.getLeft(), newInsetTop, windowFinset.getRight(), windowFinset.getBottom());
		}

		return ViewInsetsCompat.applyInsets(view, windowFinset);
	}

}
