/*
 * Draws an aircraft's route onto a map: airport markers for the departure and arrival codes, then
 * polylines from the departure airport through the recorded positions to the plane and on to the
 * destination. Every marker and polyline it adds is kept in the overlays list, and clearOverlays
 * walks that list to take them off the map, so each redraw starts by clearing. Which constructor
 * ran decides what the Object-typed fields hold, and the drawing methods cast them to the types
 * the first constructor stores. Static helpers build a three-layer LayerDrawable, tint a drawable
 * and search an int array.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.AppCompatDrawableManager;

import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;
import eu.ralnenex.airtraffic.model.Point;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class RouteOverlayRenderer implements MapOverlay {
    /**
     * The PlaneMapManager that supplies the selected plane, or the application context when built
     * from a Context.
     */
    public final Object host;
    public final Object map;
    /**
     * Typed Serializable so it can hold either the ArrayList of MapMarker and MapPolyline overlays
     * (first constructor) or the package-version string (second constructor).
     */
    public final Serializable overlays;
    /**
     * Airport lookup used by drawRoute through getAirportByCode; the Context constructor puts an
     * empty TreeMap here instead.
     */
    public final Object airports;
    /**
     * Icon shared by every airport marker; the Context constructor leaves it null.
     */
    public Object markerIcon;
    /**
     * Preference store read for "map-type" and for the zoom passed to isConsistentTrack; the
     * Context constructor leaves it null.
     */
    public Object settings;

    public RouteOverlayRenderer(PlaneMapManager presenter) {
        this.host = presenter;
        MapsActivity activity = presenter.activity;
        ActionWrapper googleMapWrapper = activity.googleMap;
        // getClass() on a null reference throws NullPointerException, so this call and the one on
        // resources fail at construction when the activity has no map or no resources.
        googleMapWrapper.getClass();
        this.map = googleMapWrapper;
        Resources resources = activity.getResources();
        this.airports = activity.getAirports();
        resources.getClass();
        this.markerIcon = BitmapUtils.fromResource(resources, R.drawable.ic_airport_marker, 24.0d);
        this.settings = activity.getPrefStore();
        this.overlays = new ArrayList();
    }

    /**
     * Markers are removed directly and polylines through their delegate; entries of any other type
     * are skipped. A RemoteException is logged and returns before clear(), so every entry,
     * including any already removed, stays in the list.
     */
    public void clearOverlays() {
        Object obj;
        Iterator it = ((ArrayList) this.overlays).iterator();
        while (it.hasNext()) {
            obj = it.next();
            if (obj instanceof MapMarker) {
                ((MapMarker) obj).remove();
            } else if (obj instanceof MapPolyline) {
                try {
                    ((MapPolyline) obj).delegate.zzp();
                } catch (RemoteException e) {
                    ErrorLogger.log(e);
                    return;
                }
            }
        }
        ((ArrayList) this.overlays).clear();
    }

    /**
     * Clears first, then needs a departure code that resolves to an airport; otherwise it returns
     * with the map left empty. With a non-empty track that passes isConsistentTrack it draws three
     * pieces (airport to first position, the track, last position to the plane); otherwise one
     * segment from the airport straight to the plane.
     */
    public void drawRoute(AircraftSighting sighting) {
        LatLng latLng;
        Airport destAirport;
        RouteOverlayRenderer self = this;
        // Airport codes are resolved through airports, which the presenter constructor fills
        // from activity.getAirports().
        ActionWrapper airports = (ActionWrapper) self.airports;
        clearOverlays();
        AircraftSighting plane = sighting;
        final String departure = plane.departureCode;
        ArrayList route = plane.positions;
        if (departure == null) {
            return;
        }
        Airport srcAirport = airports.getAirportByCode(departure);
        if (srcAirport == null) {
            return;
        }
        double departureLongitude = srcAirport.longitude;
        latLng = new LatLng(srcAirport.latitude, departureLongitude);
        self.addMarker(srcAirport);
        String destination = plane.arrivalCode;
        // A missing or unresolved arrival code only drops the destination marker and the final
        // segment; the departure side is still drawn.
        if (destination != null) {
            destAirport = airports.getAirportByCode(destination);
        } else {
            destAirport = null;
        }
        if (destAirport != null) {
            self.addMarker(destAirport);
        }
        try {
            if (!route.isEmpty() && plane.isConsistentTrack(((AppPreferences) self.settings).getZoom())) {
                drawSegment(
                    self,
                    latLng,
                    ((Point) route.get(0)).latLng(),
                    false,
                    16);

                addRoutePolyline(self, plane);

                Point last = (Point) CollectionUtils.last(route);
                // Both flags false gives a solid line of width 8 in the map-type color, unlike the
                // gray segments drawSegment produces here.
                self.addSegment(
                    last.latLng(),
                    plane.toLatLng(),
                    false,
                    false);
            } else {
                drawSegment(self, latLng, plane.toLatLng(), false, 16);
            }
            // Skipped when both codes resolve to equal airports, so a round trip gets no segment
            // back to its own start.
            if (destAirport != null && !srcAirport.equals(destAirport)) {
                drawSegment(self, plane.toLatLng(), new LatLng(destAirport.latitude, destAirport.longitude), true, 24);
            }
        } catch (Exception e) {
            // Route drawing is best effort; the markers stay on failure.
        }
    }

    /**
     * Anchor 0.5/0.5 centers the icon on the airport coordinate. The title joins code and name, so
     * code "XYZ" and name "Central" give "XYZ, Central". A null marker from the map is neither
     * tagged nor tracked.
     */
    public void addMarker(Airport airport) {
        ActionWrapper googleMapWrapper = (ActionWrapper) this.map;
        MarkerSpec markerOptions = new MarkerSpec();
        markerOptions.position = new LatLng(airport.latitude, airport.longitude);
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 0.5f;
        markerOptions.title = airport.code+", "+airport.name;
        markerOptions.icon = (IconDescriptor) this.markerIcon;
        markerOptions.zIndex= 4.0f;
        MapMarker marker = googleMapWrapper.addMarker(markerOptions);
        if (marker == null) {
            return;
        }

        marker.setTag(airport);
        ((ArrayList) this.overlays).add(marker);
    }

    /**
     * Draws all recorded positions as one geodesic polyline of width 8, colored by the same
     * map-type rule as addSegment. An empty position list adds nothing.
     */
    public static void addRoutePolyline(RouteOverlayRenderer overlayRenderer, AircraftSighting aircraftSighting) {
        int visibleCount = aircraftSighting.positions.size();

        if (aircraftSighting.positions.isEmpty()) {
            return;
        }

        List<Point> path = aircraftSighting.positions;

        PolylineSpec spec = new PolylineSpec();
        spec.geodesic = true;
        int mapType = ((AppPreferences) overlayRenderer.settings).preferences.getInt("map-type", 3);
        // map-type 3, which is also the default when the key is absent, selects -32000; any other
        // value selects white.
        spec.color = (mapType == 3) ? -32000 : Color.WHITE;
        spec.width = 8.0f;

        // sizeOrDefault only sets the initial capacity; the contents come from the loop below.
        List<LatLng> vertices = new ArrayList<LatLng>(
                CollectionUtils.sizeOrDefault(path, 10)
        );

        for (Point pointValue : path) {
            LatLng latLng = pointValue.latLng();
            vertices.add(latLng);
        }

        for (LatLng p : vertices) {
            spec.points.add(p);
        }

        ActionWrapper mapWrapper = (ActionWrapper) overlayRenderer.map;
        MapPolyline outerPolyline = mapWrapper.addPolyline(spec);

        try {
            outerPolyline.delegate.zzC(5.0f);
        } catch (RemoteException remoteException) {
            ErrorLogger.log(remoteException);
            return;
        }

        ((ArrayList) overlayRenderer.overlays).add(outerPolyline);
    }

    public void addSegment(LatLng from, LatLng to, boolean z, boolean z2) {
        PolylineSpec polylineSpec = new PolylineSpec();
        List points = polylineSpec.points;
        ArgumentChecker.checkNotNull(points, "point must not be null.");
        points.add(from);
        ArgumentChecker.checkNotNull(points, "point must not be null.");
        points.add(to);
        polylineSpec.geodesic = true;
        int mapType = ((AppPreferences) this.settings).preferences.getInt("map-type", 3);
        boolean z3;
        int i;
        if (mapType == 3) {
            z3 = true;
        } else {
            z3 = false;
        }
        if (z3) {
            i = -32000;
        } else {
            i = Color.WHITE;
        }
        polylineSpec.color = i;
        // mapType is reused here to hold the width, so the preference value is gone after this
        // point.
        if (z) {
            mapType = 4;
        } else {
            mapType = 8;
        }
        polylineSpec.width = (float) mapType;
        // The two-element pattern is applied only when z is set; otherwise the pattern stays
        // null, a solid line.
        if (z) {
            PatternItem[] dashPatternElements = new PatternItem[]{new PatternSegment(0), new PatternSegment(1)};
            polylineSpec.pattern = Arrays.asList(dashPatternElements);
        }
        // Set after the map-type color, so gray wins whenever z2 is true.
        if (z2) {
            polylineSpec.color = Color.GRAY;
        }
        ActionWrapper googleMapWrapper = (ActionWrapper) this.map;
        MapPolyline outerPolyline = googleMapWrapper.addPolyline(polylineSpec);
        try {
            outerPolyline.delegate.zzC(5.0f);
        } catch (RemoteException e) {
            ErrorLogger.log(e);
            return;
        }
        ((ArrayList) this.overlays).add(outerPolyline);
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public static boolean contains(int value, int[] array) {
        for (int i : array) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no selected plane the map is only cleared; otherwise drawRoute clears again itself,
     * which does nothing on the already empty list. Exceptions thrown outside drawRoute's own try
     * block are caught here and dropped.
     */
    public void refresh() {
        clearOverlays();

        Object planeMapManager = this.host;
        AircraftSighting sighting = ((PlaneMapManager) planeMapManager).getSelectedPlane();

        if (sighting == null) {
            return;
        }

        try {
            drawRoute(sighting);
        } catch (Exception e) {
            sighting.toString();
            e.toString();
        }
    }

    /**
     * Stores a reporting identifier of the form package-versionName in overlays, keeps str in map
     * and an empty TreeMap in airports. Package "com.example.app" at version "2.1" gives
     * "com.example.app-2.1".
     */
    public RouteOverlayRenderer(Context context, String str) {
        this.host = context.getApplicationContext();
        this.map = str;
        this.airports = new TreeMap();
        String pkg = context.getPackageName();
        String fallback;
        try {
            String versionNamePart = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Capacity is both lengths plus one for the dash. A null versionName is appended as
            // "null", giving "com.example.app-null".
            StringBuilder versionString = new StringBuilder(
                    String.valueOf(pkg).length() + 1 + String.valueOf(versionNamePart).length()
            );
            versionString.append(pkg);
            versionString.append("-");
            versionString.append(versionNamePart);

            fallback = versionString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("RouteOverlayRenderer", "Unable to get package version name for reporting", e);
            // When the package lookup fails, the suffix "-missing" replaces the version.
            fallback = String.valueOf(pkg).concat("-missing");
        }

        this.overlays = fallback;
    }

    /**
     * Resolves size as a dimension resource to pixels and loads two drawables by resource id. Each
     * is used as-is when it is already a BitmapDrawable exactly size2 by size2, and otherwise
     * drawn into a new ARGB_8888 bitmap of that size. The layers are the first drawable, the
     * second, and a horizontally repeating copy of the first, tagged with the background,
     * secondaryProgress and progress ids that progress-style widgets look up.
     */
    public static android.graphics.drawable.LayerDrawable createPinDrawable(
            AppCompatDrawableManager drawableProvider,
            Context context,
            int size) {
        int size2 = context.getResources().getDimensionPixelSize(size);
        Drawable iconDrawable = drawableProvider.getDrawable(context, 2131165297);
        Drawable backgroundDrawable = drawableProvider.getDrawable(context, 2131165298);
        BitmapDrawable iconBitmap;
        BitmapDrawable tiledIconBitmap;
        if (iconDrawable instanceof BitmapDrawable
                && iconDrawable.getIntrinsicWidth() == size2
                && iconDrawable.getIntrinsicHeight() == size2) {
            iconBitmap = (BitmapDrawable) iconDrawable;
            // A separate BitmapDrawable over the same bitmap, so the REPEAT tile mode set below
            // affects only the third layer.
            tiledIconBitmap = new BitmapDrawable(iconBitmap.getBitmap());
        } else {
            Bitmap iconBitmap2 = Bitmap.createBitmap(size2, size2, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(iconBitmap2);
            iconDrawable.setBounds(0, 0, size2, size2);
            iconDrawable.draw(iconCanvas);
            iconBitmap = new BitmapDrawable(iconBitmap2);
            tiledIconBitmap = new BitmapDrawable(iconBitmap2);
        }
        tiledIconBitmap.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable backgroundBitmap;
        if (backgroundDrawable instanceof BitmapDrawable
                && backgroundDrawable.getIntrinsicWidth() == size2
                && backgroundDrawable.getIntrinsicHeight() == size2) {
            backgroundBitmap = (BitmapDrawable) backgroundDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size2, size2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            backgroundDrawable.setBounds(0, 0, size2, size2);
            backgroundDrawable.draw(canvas);
            backgroundBitmap = new BitmapDrawable(bitmap);
        }
        LayerDrawable layerDrawable = new LayerDrawable(
                new Drawable[]{iconBitmap, backgroundBitmap, tiledIconBitmap}
        );
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Any color filter already set on the mutated drawable is replaced.
     */
    public static void tintDrawable(Drawable drawable, int argb, PorterDuff.Mode mode) {
        // mutate() keeps the filter from reaching other drawables that share this drawable's
        // state. A null mode falls back to SRC_IN.
        Drawable wrapped = drawable.mutate();
        if (mode == null) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        wrapped.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(argb, mode));
    }

    /**
     * drawRoute passes 16 and 24. 16 has bit 8 clear, so muted is forced true; 24 has it set, so
     * muted takes withDash, which is true at that call. Both calls therefore draw gray: solid
     * width 8 for the 16 call, dashed width 4 for the 24 call.
     */
    public static void drawSegment(RouteOverlayRenderer overlayRenderer, LatLng from, LatLng to, boolean withDash, int flags) {
        // Without bit 8 in flags the segment is always drawn muted.
        boolean muted;
        if ((flags & 8) != 0) {
            muted = withDash;
        } else {
            muted = true;
        }
        overlayRenderer.addSegment(
                from,
                to,
                withDash,
                muted
        );
    }
}
