/*
 * A one-method callback through which the map screen receives the ready map.
 */
package unnamed;

/** Receives the map once the map service has it ready (like Maps' OnMapReadyCallback). */
public interface MapReadyCallback {
    void onMapReady(ActionWrapper map);
}
