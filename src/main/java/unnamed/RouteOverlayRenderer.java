package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class RouteOverlayRenderer implements MapOverlay {
    public final Object host;
    public final Object map;
    public final Serializable overlays;
    public final Object routeCache;
    public Object markerIcon;
    public Object settings;

    public RouteOverlayRenderer() {
        // Drawable resource id groups looked up by colorStateListFor.
        this.host = new int[]{2131165310, 2131165308, 2131165234};
        this.map = new int[]{2131165258, 2131165293, 2131165265, 2131165260, 2131165261, 2131165264, 2131165263};
        this.routeCache = new int[]{2131165307, 2131165309, 2131165251, 2131165303, 2131165304, 2131165305, 2131165306};
        this.markerIcon = new int[]{2131165283, 2131165249, 2131165282};
        this.settings = new int[]{2131165301, 2131165311};
        this.overlays = new int[]{2131165237, 2131165243, 2131165238, 2131165244};
    }

    public RouteOverlayRenderer(PlaneMapManager presenter) {
        this.host = presenter;
        MapsActivity activity = presenter.activity;
        ActionWrapper googleMapWrapper = activity.googleMap;
        googleMapWrapper.getClass();
        this.map = googleMapWrapper;
        Resources resources = activity.getResources();
        this.routeCache = activity.getDatabase();
        resources.getClass();
        this.markerIcon = ay.h(resources, 2131165361, 24.0d);
        this.settings = activity.getPrefStore();
        this.overlays = new ArrayList();
    }

    public void clearOverlays() {
        Object obj;
        Iterator it = ((ArrayList) this.overlays).iterator();
        while (it.hasNext()) {
            obj = it.next();
            if (obj instanceof q40) {
                ((q40) obj).c();
            } else if (obj instanceof vc0) {
                // A RemoteException returns before clear(), so every entry stays listed and the
                // next call tries them again.
                try {
                    ((vc0) obj).a.zzp();
                } catch (RemoteException e) {
                    zr0.n(e);
                    return;
                }
            }
        }
        ((ArrayList) this.overlays).clear();
    }

    public void drawRoute(AircraftSighting sighting) {
        LatLng latLng;
        Airport destAirport;
        RouteOverlayRenderer self = this;
        // Airport codes are resolved through routeCache, which the presenter constructor fills
        // from activity.getDatabase().
        ActionWrapper googleMap = (ActionWrapper) self.routeCache;
        // Old overlays go first, so an early return below leaves the map without any route.
        clearOverlays();
        AircraftSighting plane = sighting;
        final String departure = plane.departureCode;
        ArrayList route = plane.positions;
        if (departure == null) {
            return;
        }
        Airport srcAirport = googleMap.getAirportByCode(departure);
        if (srcAirport == null) {
            return;
        }
        double departureLongitude = srcAirport.longitude;
        latLng = new LatLng(srcAirport.latitude, departureLongitude);
        self.addMarker(srcAirport);
        String destination = plane.arrivalCode;
        if (destination != null) {
            destAirport = googleMap.getAirportByCode(destination);
        } else {
            destAirport = null;
        }
        if (destAirport != null) {
            self.addMarker(destAirport);
        }
        try {
            // The non-empty check guards route.get(0) and the last-element lookup. The route is
            // drawn as departure to first fix, the polyline through the fixes, then last fix to
            // the current position.
            if (!route.isEmpty() && plane.isConsistentTrack(((AppPreferences) self.settings).getZoom())) {
                drawSegment(
                    self,
                    latLng,
                    ((PointValue) route.get(0)).getLatlng(),
                    false,
                    16);

                addRoutePolyline(self, plane);

                PointValue last = (PointValue) ce.S(route);
                self.addSegment(
                    last.getLatlng(),
                    plane.getPosition(),
                    false,
                    false);
            } else {
                // With no usable track, one segment runs straight from departure to the current
                // position.
                drawSegment(self, latLng, plane.getPosition(), false, 16);
            }
            // When departure and arrival resolve to the same airport, no segment to the
            // destination is drawn.
            if (destAirport != null && !srcAirport.equals(destAirport)) {
                drawSegment(self, plane.getPosition(), new LatLng(destAirport.latitude, destAirport.longitude), true, 24);
            }
        } catch (Exception e) {
            // Route drawing is best effort; the markers stay on failure.
        }
    }

    public void addMarker(Airport airport) {
        ActionWrapper googleMapWrapper = (ActionWrapper) this.map;
        r40 markerOptions = new r40();
        markerOptions.i = new LatLng(airport.latitude, airport.longitude);
        markerOptions.m = 0.5f;
        markerOptions.n = 0.5f;
        markerOptions.j = airport.code+", "+airport.name;
        markerOptions.l = (y9) this.markerIcon;
        markerOptions.v= 4.0f;
        q40 marker = googleMapWrapper.addMarker(markerOptions);
        // Without a marker nothing is recorded, so clearOverlays has nothing to remove for this
        // airport.
        if (marker == null) {
            return;
        }

        marker.g(airport);
        ((ArrayList) this.overlays).add(marker);
    }

    public static void addRoutePolyline(RouteOverlayRenderer overlayRenderer, AircraftSighting aircraftSighting) {
        int visibleCount = aircraftSighting.positions.size();

        // Empty positions add no polyline. The color follows the same map-type rule as addSegment.
        if (aircraftSighting.positions.isEmpty()) {
            return;
        }

        List<PointValue> path = aircraftSighting.positions;

        wc0 spec = new wc0();
        spec.n = true;
        int mapType = ((AppPreferences) overlayRenderer.settings).preferences.getInt("map-type", 3);
        spec.k = (mapType == 3) ? -32000 : -1;
        spec.j = 8.0f;

        List<LatLng> vertices = new ArrayList<LatLng>(
                ee.L(path, 10)
        );

        for (PointValue pointValue : path) {
            LatLng latLng = pointValue.getLatlng();
            vertices.add(latLng);
        }

        for (LatLng p : vertices) {
            spec.i.add(p);
        }

        ActionWrapper mapWrapper = (ActionWrapper) overlayRenderer.map;
        vc0 outerPolyline = mapWrapper.addPolyline(spec);

        // On RemoteException the polyline is returned early and never added to overlays.
        try {
            outerPolyline.a.zzC(5.0f);
        } catch (RemoteException remoteException) {
            zr0.n(remoteException);
            return;
        }

        ((ArrayList) overlayRenderer.overlays).add(outerPolyline);
    }

    public void addSegment(LatLng from, LatLng to, boolean z, boolean z2) {
        wc0 polylineSpec = new wc0();
        List points = polylineSpec.i;
        o40.k(points, "point must not be null.");
        points.add(from);
        o40.k(points, "point must not be null.");
        points.add(to);
        polylineSpec.n = true;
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
            i = -1;
        }
        polylineSpec.k = i;
        // mapType is reused here: it becomes 4 when z is set and 8 otherwise, and is stored as a
        // float in j.
        if (z) {
            mapType = 4;
        } else {
            mapType = 8;
        }
        polylineSpec.j = (float) mapType;
        // The two-element pattern is applied only when z is set; otherwise s keeps whatever wc0
        // starts with.
        if (z) {
            rb0[] dashPatternElements = new rb0[]{new kj(0), new kj(1)};
            polylineSpec.s = de.J(dashPatternElements);
        }
        // This runs after the map-type choice, so when z2 is set its value replaces the -32000 or
        // -1 stored in k.
        if (z2) {
            polylineSpec.k = -7829368;
        }
        ActionWrapper googleMapWrapper = (ActionWrapper) this.map;
        vc0 outerPolyline = googleMapWrapper.addPolyline(polylineSpec);
        try {
            outerPolyline.a.zzC(5.0f);
        } catch (RemoteException e) {
            zr0.n(e);
            return;
        }
        ((ArrayList) this.overlays).add(outerPolyline);
    }

    public ColorStateList colorStateListFor(Context context, int drawableResId) {
        if (drawableResId == 2131165254) {
            return ny.g(context, 2131034133);
        } else if (drawableResId == 2131165300) {
            return ny.g(context, 2131034136);
        } else if (drawableResId == 2131165299) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList listSrc = pq0.d(context, 2130903375);
            // A missing or stateless list falls back to plain attribute lookups. A stateful one
            // supplies state 0's color and the default for state 2.
            if ((listSrc == null) || (listSrc.isStateful() == false)) {
                states[0] = pq0.b;
                colors[0] = pq0.b(context, 2130903375);
                states[1] = pq0.e;
                int color = pq0.c(context, 2130903322);
                colors[1] = color;
                states[2] = pq0.f;
                colors[2] = pq0.c(context, 2130903375);
            } else {
                states[0] = pq0.b;
                colors[0] = listSrc.getColorForState(states[0], 0);
                states[1] = pq0.e;
                colors[1] = pq0.c(context, 2130903322);
                states[2] = pq0.f;
                colors[2] = listSrc.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (drawableResId == 2131165242) {
            return createColorStateList(context, pq0.c(context, 2130903318));
        } else if (drawableResId == 2131165236) {
            return createColorStateList(context, 0);
        } else if (drawableResId == 2131165241) {
            return createColorStateList(context, pq0.c(context, 2130903316));
        } else if (drawableResId == 2131165295 || drawableResId == 2131165296) {
            return ny.g(context, 2131034135);
        } else {
            // These three casts hold only for an instance built by the no-arg constructor. Any
            // other instance keeps non-array objects in map, settings and overlays and throws
            // ClassCastException here.
            if (RouteOverlayRenderer.contains(drawableResId, (int[]) this.map)) {
                return pq0.d(context, 2130903324);
            } else {
                if (RouteOverlayRenderer.contains(drawableResId, (int[]) this.settings)) {
                    return ny.g(context, 2131034132);
                } else {
                    if (RouteOverlayRenderer.contains(drawableResId, (int[]) this.overlays)) {
                        return ny.g(context, 2131034131);
                    } else if (drawableResId == 2131165292) {
                        return ny.g(context, 2131034134);
                    } else {
                        // Ids matched by no branch and no group get null, so callers must handle a
                        // missing list.
                        return null;
                    }
                }
            }
        }
    }

    public static ColorStateList createColorStateList(Context context, int accentColor) {
        int highlightColor = pq0.c(context, 2130903323);
        // ColorStateList takes the first state set that matches, so this order decides which color
        // wins. With accentColor 0, the last entry is 0.
        return new ColorStateList(new int[][]{pq0.b, pq0.d, pq0.c, pq0.f}, new int[]{pq0.b(context, 2130903318), le.b(highlightColor, accentColor), le.b(highlightColor, accentColor), accentColor});
    }

    /**
     * Linear scan; an empty array always gives false.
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
     * The selection is read after clearing, so no selected plane leaves the map empty. Failures
     * from drawRoute are swallowed here.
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
     * overlays ends up as package name, "-" and version name, e.g. "a.b" with "2.1" gives
     * "a.b-2.1". A null version name yields "a.b-null", and a failed lookup yields "a.b-missing".
     */
    public RouteOverlayRenderer(Context context, String str) {
        this.host = context.getApplicationContext();
        this.map = str;
        this.routeCache = new TreeMap();
        String pkg = context.getPackageName();
        String fallback;
        try {
            String versionNamePart = sz0.a(context).b(0, context.getPackageName()).versionName;
            // The capacity exactly fits both parts plus the hyphen.
            StringBuilder versionString = new StringBuilder(
                    String.valueOf(pkg).length() + 1 + String.valueOf(versionNamePart).length()
            );
            versionString.append(pkg);
            versionString.append("-");
            versionString.append(versionNamePart);

            fallback = versionString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            int level = zze.zza;
            zzo.zzg("Unable to get package version name for reporting", e);
            fallback = String.valueOf(pkg).concat("-missing");
        }

        this.overlays = fallback;
    }

    /**
     * size is a dimension resource id; it is converted to pixels before use.
     */
    public static android.graphics.drawable.LayerDrawable createPinDrawable(
            ah0 drawableProvider,
            Context context,
            int size) {
        int size2 = context.getResources().getDimensionPixelSize(size);
        Drawable iconDrawable = drawableProvider.c(context, 2131165297);
        Drawable backgroundDrawable = drawableProvider.c(context, 2131165298);
        BitmapDrawable iconBitmap;
        BitmapDrawable tiledIconBitmap;
        // A bitmap already at the target pixel size is reused as is. Anything else is rendered
        // into a new size2 by size2 ARGB_8888 bitmap.
        if (iconDrawable instanceof BitmapDrawable
                && iconDrawable.getIntrinsicWidth() == size2
                && iconDrawable.getIntrinsicHeight() == size2) {
            iconBitmap = (BitmapDrawable) iconDrawable;
            tiledIconBitmap = new BitmapDrawable(iconBitmap.getBitmap());
        } else {
            Bitmap iconBitmap2 = Bitmap.createBitmap(size2, size2, Bitmap.Config.ARGB_8888);
            Canvas iconCanvas = new Canvas(iconBitmap2);
            iconDrawable.setBounds(0, 0, size2, size2);
            iconDrawable.draw(iconCanvas);
            iconBitmap = new BitmapDrawable(iconBitmap2);
            tiledIconBitmap = new BitmapDrawable(iconBitmap2);
        }
        // Only the third layer repeats horizontally; the first layer shares its bitmap but keeps
        // the default tile mode.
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
        // These ids let code that looks up layers by background, secondaryProgress and progress
        // find each layer.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void tintDrawable(Drawable drawable, int argb, PorterDuff.Mode mode) {
        // mutate() keeps the filter from reaching other drawables that share this drawable's
        // state. A null mode falls back to y5.b.
        Drawable wrapped = drawable.mutate();
        if (mode == null) {
            mode = y5.b;
        }
        wrapped.setColorFilter(y5.c(argb, mode));
    }

    /**
     * From drawRoute, flags 16 leaves bit 8 clear, so muted is true; 24 sets bit 8, so muted
     * copies withDash, which drawRoute always passes as true there. Both calls therefore end up
     * muted.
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
