package unnamed;

/** A layer of the map screen drawn over the map: a panel, the route or a set of markers. */
public interface MapOverlay {
}
