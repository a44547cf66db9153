/*
 * A holder whose single public state field any code may read or replace.
 */
package unnamed;

/** A tracked condition and its current state, handed to its listeners (TaskRunnable kind 2). */
public final class Tracker {
    public Object state;
}
