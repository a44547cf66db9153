package unnamed;

import java.util.HashMap;

/** The ports shown on the map, keyed by their number. */
public final class PlaceholderStore {
    public final HashMap<Integer, PlaceholderItem> items = new HashMap<>();
}
