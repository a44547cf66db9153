/*
 * Two lookup tables keyed by the same integer error code: one gives a user-facing message, the
 * other a constant name.
 */
package unnamed;

import java.util.HashMap;

/** The review errors: a message and a constant name for each code. */
public final class ReviewErrorCodes {
    public static final HashMap MESSAGES = new HashMap();
    /**
     * Only code -1 is filled in, so a lookup of any other code returns null from either map.
     */
    public static final HashMap CODES = new HashMap();

    static {
        MESSAGES.put(-1, "The Play Store app is missing or not the official one.");
        CODES.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private ReviewErrorCodes() {
    }
}
