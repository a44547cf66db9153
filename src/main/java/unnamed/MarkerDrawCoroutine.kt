/*
 * A suspend lambda that adds one marker per new item to the controller's map. Each marker is
 * recorded in the controller's markers and overlays maps under the item's key. Airports and ports
 * go through add; ships go through the controller's own addMarker. Checking the overlays map is
 * what stops an item from being added twice.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * Puts markers on the map, on the main thread, for the items that MarkerFilterCoroutine found
 * inside the visible bounds: kind 0 airports (keyed by code), 1 ports (keyed by their number in the
 * port store), 2 ships (keyed by id). An item that already has a marker keeps it.
 */
class MarkerDrawCoroutine(
    private val items: List<Any?>,
    private val controller: MarkerController,
    completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (item in items) {
            when (kind) {
                0 -> {
                    val airport = item as Airport
                    if (!controller.overlays.containsKey(airport.code)) {
                        add(airport.code, airport, LatLng(airport.latitude, airport.longitude), airport.name)
                    }
                }
                1 -> {
                    val port = item as Port
                    // A port carries no key, so the store is scanned for this exact instance. A
                    // port missing from the store gets no marker.
                    val key = (controller.data as PortStore).items.entries.firstOrNull { it.value === port }?.key
                    if (key != null && !controller.overlays.containsKey(key)) {
                        add(key, port, port.position(), null)
                    }
                }
                else -> {
                    val ship = item as Ship
                    if (!controller.overlays.containsKey(ship.id)) {
                        // The second argument marks the ship as selected when its id equals the
                        // controller's selected key.
                        controller.addMarker(ship, ship.id == controller.selectedKey)
                    }
                }
            }
        }
    }

    private fun add(key: Any, item: Any, position: LatLng, snippet: String?) {
        val options = MarkerSpec()
        options.position = position
        options.title = key.toString()
        options.snippet = snippet
        // If the map returns no marker, neither map is touched, so a later run tries that item
        // again.
        val marker = controller.map.addMarker(options) ?: return
        marker.setTag(item)
        controller.markers[key] = item
        controller.overlays[key] = marker
    }
}
