/*
 * A route point held as plain values. latLng builds a new LatLng from the stored coordinates on
 * every call.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * A point of a route: where it is, when it was there (seconds) and which way it headed (degrees).
 */
open class RouteWaypoint(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Int,
    val heading: Int
) {
    fun latLng(): LatLng = LatLng(latitude, longitude)
}
