/*
 * A base pattern element that stores only an int type, which PolylineSpec writes to the parcel.
 */
package unnamed;

/** One element of a polyline's dash pattern (as in the Maps library). */
public class PatternItem {
    public final int type;

    public PatternItem(int type) {
        this.type = type;
    }
}
