/*
 * An immutable name; toString gives StateHolder{idle} for the name idle.
 */
package unnamed;

/** The state an animation holder (ActionWrapper kind 17) belongs to, printed when it is cancelled. */
public final class StateHolder {
    public final String name;

    public StateHolder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "StateHolder{" + name + "}";
    }
}
