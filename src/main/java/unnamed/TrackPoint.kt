/*
 * Adds altitude, speed and elevation to a timestamped waypoint. Altitude is stored as given and
 * converted from feet to metres on demand, and points compare by timestamp or become a map camera
 * position.
 */
package unnamed

open class TrackPoint(
    timestamp: Int,
    latitude: Double,
    longitude: Double,
    heading: Int,
    val altitude: Int,
    val speed: Int,
    val elevation: Int
) : RouteWaypoint(latitude, longitude, timestamp, heading) {
    /**
     * Speed is always 0 here, and bit 0x40 of mask zeroes elevation: mask 0x41 gives elevation 0,
     * while mask 0x01 keeps it.
     */
    constructor(
        timestamp: Int,
        latitude: Double,
        longitude: Double,
        heading: Int,
        altitude: Int,
        elevation: Int,
        mask: Int,
        marker: Int
    ) : this(
        timestamp,
        latitude,
        longitude,
        heading,
        altitude,
        0,
        if ((mask and 0x40) != 0) 0 else elevation
    )

    // Altitude in feet converted to metres.
    fun altitude(precision: Int = 2): Int {
        // For example, altitude 1000 gives 304.8 before roundToDigits applies the precision.
        return ParcelReader.roundToDigits(
            precision, altitude * 0.3048
        ).toInt()
    }

    operator fun compareTo(trackPoint: TrackPoint): Int {
        return timestamp - trackPoint.timestamp
    }

    fun altitude(): Int {
        return altitude
    }

    override fun toString(): String {
        return "($timestamp, $altitude)"
    }

    fun toPosition(): com.google.android.gms.maps.model.CameraPosition {
        // Height above elevation in metres sets the zoom, with tilt fixed at 15; for example,
        // altitude 1000 and elevation 200 give 243.84.
        val gp = (
            (altitude - elevation) * 0.3048
        )
        val location = latLng()
        ArgumentChecker.checkNotNull(location, "location must not be null.")
        return com.google.android.gms.maps.model.CameraPosition(
            location,
            ZoomUtils.zoomLevel(
                gp,
                latitude
            ).toFloat(), 15.0f, heading.toFloat()
        )
    }
}
