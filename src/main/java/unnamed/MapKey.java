package unnamed;

/**
 * Marks an object usable as a key of a keyed context or map.
 */
public interface MapKey {
}
