/*
 * Records only the kind it was built with; its dismissal handler ignores the error, including a
 * null one, so a dismissal changes no state.
 */
package unnamed;

/**
 * Called when the consent privacy options form is dismissed (kind 1: from the settings screen).
 * The answer was stored by the consent form itself, so there is nothing left to do.
 */
public final class ConsentCallback {
    public final int kind;

    public ConsentCallback(int kind) {
        this.kind = kind;
    }

    public void onConsentFormDismissed(ConsentError error) {
    }
}
