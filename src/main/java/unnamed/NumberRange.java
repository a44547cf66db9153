/*
 * A NumberProgression under another name; it adds no behaviour.
 */
package unnamed;

public final class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
