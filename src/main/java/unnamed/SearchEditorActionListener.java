/*
 * Reacts to every editor action, whatever its actionId, by running the shared search on the
 * field's current text and then hiding the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's search action runs the search again and closes the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchController controller;

    public SearchEditorActionListener(SearchController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchTextWatcher.search(controller, view.getText().toString());
        // The manager may be null; hiding is then skipped, but the search has already run.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning true marks the action as consumed, so no default handling follows.
        return true;
    }
}
