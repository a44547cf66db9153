/*
 * Wraps one fragment manager's state so that a child manager can reach its parent's through
 * getController.
 */
package unnamed;

/** A parent fragment: its manager forwards the lifecycle callbacks too. */
public final class NavigationSession {
    public final NavigationState controller;

    public NavigationSession(NavigationState controller) {
        this.controller = controller;
    }

    public NavigationState getController() {
        return controller;
    }
}
