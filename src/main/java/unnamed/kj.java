package unnamed;

/** A dash (0) or gap (1) of a polyline's pattern. */
public final class kj extends rb0 {
    public kj(int type) {
        super(type);
    }
}
