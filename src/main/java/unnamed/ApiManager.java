/*
 * Holds states in a ConcurrentHashMap, so lookups and puts need no outside locking.
 * ConnectionOwner reads states from it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The Play services API manager: the state of each API by its key. */
public final class ApiManager {
    public final ConcurrentHashMap<Object, ApiState> apiStates = new ConcurrentHashMap<>();
}
