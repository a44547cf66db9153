package unnamed;

/** One element of a polyline's dash pattern (the PatternItem role). */
public class rb0 {
    public final int type;

    public rb0(int type) {
        this.type = type;
    }
}
