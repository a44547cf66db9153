/*
 * Holds a fixed source plus two volatile cache slots, so writes are visible across threads.
 */
package unnamed;

public final class ReferenceHolder {
    public volatile MapsHolder primaryCache;
    public volatile ReferenceEntry secondaryCache;
    public final io source;

    public ReferenceHolder(io source) {
        this.source = source;
    }
}
