/*
 * Pairs the controller that owns a view with the state code that view should end in. Both are
 * fixed at construction.
 */
package unnamed;

/** A pending change of a view to a final state (ViewStates: 0 removed, 1 visible, 2 gone, 3 invisible). */
public final class SubscriptionEntry {
    public final SubscriptionController owner;
    public final int finalState;

    public SubscriptionEntry(SubscriptionController owner, int finalState) {
        this.owner = owner;
        this.finalState = finalState;
    }
}
