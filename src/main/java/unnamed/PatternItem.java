package unnamed;

/** One element of a polyline's dash pattern (the PatternItem role). */
public class PatternItem {
    public final int type;

    public PatternItem(int type) {
        this.type = type;
    }
}
