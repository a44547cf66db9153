/*
 * Takes no arguments and returns nothing, so implementations carry their own state.
 */
package unnamed;

/** An action a click runs (the rate screen's buttons). */
public interface ExecutableAction {
    void execute();
}
