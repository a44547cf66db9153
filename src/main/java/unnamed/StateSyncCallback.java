/*
 * A callback with no arguments and no result, so the implementer keeps whatever state it needs.
 */
package unnamed;

/** Told when a flight transition has run its course, so the playback moves on to the next fix. */
public interface StateSyncCallback {
    void syncState();
}
