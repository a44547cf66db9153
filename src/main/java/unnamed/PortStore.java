/*
 * Maps each port number to its Port; the marker code reads it to find a port's key.
 */
package unnamed;

import java.util.HashMap;

/** The ports shown on the map, keyed by their number. */
public final class PortStore {
    public final HashMap<Integer, Port> items = new HashMap<>();
}
