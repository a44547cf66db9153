package unnamed;

/** Marks the class that keeps the plane markers on the map. */
public interface MapRenderer {
}
