/*
 * Static list helpers that build new lists or views, plus scaleBounds, which resizes the map's
 * visible area around its centre.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/** Helpers for collections and map bounds. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object last(List list) {
        // An empty list throws NoSuchElementException rather than returning null.
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static List singletonList(Object element) {
        // An immutable one-element list, so add or set throws UnsupportedOperationException.
        return java.util.Collections.singletonList(element);
    }

    /** The first count elements of the list. */
    public static List take(int count, List list) {
        // Copies the prefix, so the result does not depend on the source. A count above the size
        // takes the whole list, e.g. take(5, [a, b]) gives [a, b]. A negative count throws.
        return new java.util.ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    public static List toList(Iterable iterable) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** The elements of first followed by those of second. */
    public static java.util.ArrayList plus(Iterable first, Collection second) {
        // Both inputs are copied into the new list, and neither is changed.
        java.util.ArrayList list = new java.util.ArrayList(toList(first));
        list.addAll(second);
        return list;
    }

    /** A new mutable list holding the collection's elements in order. */
    public static java.util.ArrayList toMutableList(Collection collection) {
        return new java.util.ArrayList(collection);
    }

    /** A fixed-size list of the elements. */
    public static List listOf(Object[] elements) {
        // Arrays.asList writes through to the array: set changes the array element, while add and
        // remove throw.
        return java.util.Arrays.asList(elements);
    }

    /** The iterable's size when it is a collection, else the given default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * The map's visible bounds grown (or shrunk) by factor around their centre. A span that the
     * factor takes past the whole world covers the whole world.
     */
    public static LatLngBounds scaleBounds(CallbackAdapter projection, float factor) {
        LatLngBounds bounds = projection.readPosition().latLngBounds;
        double south = bounds.southwest.latitude;
        double north = bounds.northeast.latitude;
        double west = bounds.southwest.longitude;
        // The longitude span is measured eastward from west. A negative span means the bounds
        // cross the antimeridian, so 360 is added. Example: west 170, east -170 gives -340 + 360 =
        // 20.
        double lngSpan = bounds.northeast.longitude - west;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double centreLat = (south + north) / 2.0;
        // The half-spans are scaled while the centre stays fixed. Example: south 40, north 50 and
        // factor 1.5 give centre 45 and half-span 7.5, so 37.5 to 52.5.
        double halfLat = (north - south) / 2.0 * factor;
        // centreLng can pass 180 when the span crosses the antimeridian; LatLng wraps longitudes
        // back into range. Example: west 170 with span 20 gives 180, which LatLng turns into -180.
        double centreLng = west + lngSpan / 2.0;
        double halfLng = lngSpan / 2.0 * factor;
        if (halfLng >= 180.0) {
            // Uses 179.999999 rather than 180 because LatLng would wrap 180 to -180 and leave an
            // empty span.
            return new LatLngBounds(new LatLng(centreLat - halfLat, -180.0), new LatLng(centreLat + halfLat, 179.999999));
        }
        return new LatLngBounds(new LatLng(centreLat - halfLat, centreLng - halfLng), new LatLng(centreLat + halfLat, centreLng + halfLng));
    }
}
