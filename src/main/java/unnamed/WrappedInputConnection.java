/*
 * Wraps an EditText's input connection and keeps the text view and its EditorInfo beside it. Every
 * call it does not override goes to the target.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** An EditText's input connection, wrapped once for its emoji support. */
public final class WrappedInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo editorInfo;

    public WrappedInputConnection(EditorInfo editorInfo, InputConnection target, EditText editText) {
        // false makes the wrapper immutable, so setTarget cannot replace the target later.
        super(target, false);
        this.editorInfo = editorInfo;
        this.editText = editText;
    }
}
