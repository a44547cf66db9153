/*
 * checkAccess does nothing and returns, so it never blocks a call.
 */
package unnamed;

/** The reflection access filters, of which this app sets none: every class may be reflected on. */
public final class DispatchHelper {
    private DispatchHelper() {
    }

    public static void checkAccess() {
    }
}
