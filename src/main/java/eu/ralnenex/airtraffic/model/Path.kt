/*
 * Turns a JSON response into a success flag and a list of Point entries, and offers those points
 * as map coordinates. All parsing happens once, in the constructor. After that, the members only
 * read the points list.
 */
package eu.ralnenex.airtraffic.model

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray
import org.json.JSONObject

class Path(val json: JSONObject) {
    val success: Boolean
    var points: MutableList<Point> = mutableListOf()

    val isEmpty: Boolean get() = points.isEmpty()
    val isPolyline: Boolean get() = points.size >= 3

    init {
        // org.json's getBoolean and getJSONArray throw if the key is missing, so construction
        // fails in that case instead of producing an empty path.
        success = json.getBoolean("success")
        val pts = json.getJSONArray("payload")
        // A payload with two or fewer entries leaves points empty, even if each entry is valid.
        if (pts != null && pts!!.length() > 2) {
            for (i in 0..pts!!.length() - 1) {
                val pt = pts!!.get(i) as JSONArray
                // entries whose altitude is unparsable or not above 100 are skipped
                val alt = try { Integer.parseInt(pt.getString(2)) } catch (e: Exception) {  null }
                if (alt!= null && alt > 100) {
                    try {
                        // Positions 0 and 1 are read as doubles and positions 3 and 4 as ints, so
                        // a bad value drops only that one entry.
                        val pp = Point(pt.getDouble(0), pt.getDouble(1), alt, pt.getInt(3), pt.getInt(4))
                        points.add(pp)
                    } catch (e: Exception) {
                        // malformed entries are ignored
                    }
                }
            }
        }
    }

    fun latlngs(): MutableList<LatLng> {
        var res : MutableList<LatLng> = mutableListOf()
        points.forEach { res.add(it.latLng()) }
        return res
    }

    fun first(): Point? {
        if (isEmpty) return null
        else return points[points.size-1]
    }

    override fun toString(): String {
        var res = "path(" + points.size + ") : "
        // With fewer than four points, only the count is printed.
        if (points.size >= 4) {
            res += points[0]
            res += points[1]
            res += " .... "
            res += points[points.size - 2]
            res += points[points.size - 1]
        }

        return res
    }
}
