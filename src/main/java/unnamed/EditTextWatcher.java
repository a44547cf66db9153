/*
 * Watches text edits and, when the edit changes the length, asks the shared EmojiRegistry for its
 * load state. Only a succeeded load makes the attached field call requestLayout.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an EditText for the emoji support of ActionWrapper kind 14: when enabled and the
 * registry has loaded, changed text is laid out again.
 */
public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public InitCallback initCallback;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Lays the text out again once the registry has loaded. */
    public static void update(EditText editText, int loadState) {
        // All three conditions must hold: a detached or null field is never laid out, and any
        // other state, such as LOAD_STATE_LOADING, does nothing.
        if (loadState == EmojiRegistry.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            editText.requestLayout();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // before != count skips edits that replace a span with one of the same length, such as
        // typing over one character with another; layout-preview mode is skipped as well.
        if (enabled && !editText.isInEditMode() && before != count) {
            update(editText, EmojiRegistry.getInstance().getLoadState());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
