package unnamed;

/**
 * Represents a supplier of results.
 */
public interface Supplier {
    /**
     * Nothing here constrains null results or how often this is called.
     */
    Object get();
}
