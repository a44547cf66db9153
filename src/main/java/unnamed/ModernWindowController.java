/*
 * Adds nothing to MapReadyOwner. It only uses the window constructor, which is the one that makes
 * setup and setLightStatusBars work.
 */
package unnamed;

import android.view.Window;

/** The system bar controller on API 35 and up. */
public final class ModernWindowController extends MapReadyOwner {
    public ModernWindowController(Window window, VariantHolder keyboardController) {
        super(window, keyboardController);
    }
}
