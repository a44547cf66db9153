/*
 * Mutable boolean box that several objects can share, such as a transition's abort flag; it starts
 * false.
 */
package unnamed;

public final class FlagHolder {
    public boolean value;
}
