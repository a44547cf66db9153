/*
 * A subclass that adds nothing beyond PatternItem's type.
 */
package unnamed;

/** A dash (0) or gap (1) of a polyline's pattern. */
public final class PatternSegment extends PatternItem {
    public PatternSegment(int type) {
        super(type);
    }
}
