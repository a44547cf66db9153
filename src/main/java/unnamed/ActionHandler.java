/*
 * Runs one of the rate screen's buttons as an ExecutableAction. The kind decides whether a
 * preference is written before the screen closes.
 */
package unnamed;

import eu.ralnenex.airtraffic.RateActivity;

/**
 * The rate screen's other answers: kind 1 (later) only closes the screen, so the prompt comes back;
 * kind 0 (never) stores dont_show_again first, which stops the prompt for good.
 */
public final class ActionHandler implements ExecutableAction {
    public final RateActivity activity;
    public final int kind;

    public ActionHandler(RateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 0:
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag holds even though finish follows straight away.
                activity.preferences.edit().putBoolean("dont_show_again", true).apply();
                activity.finish();
                break;
            // Every kind other than 0 lands here and only closes the screen.
            default:
                activity.finish();
        }
    }
}
