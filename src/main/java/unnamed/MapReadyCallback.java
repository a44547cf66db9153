package unnamed;

/** Receives the map once the map service has it ready (the OnMapReadyCallback role). */
public interface MapReadyCallback {
    void onMapReady(ActionWrapper map);
}
