// Stand-in for the Google Maps renderer that Play services hosts: a fake remote map service of plain Binders.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One map: its fragment, the map itself, its UI settings, projection, markers and polylines, each a
 * Binder that answers the transaction codes of the maps client through Parcels. State stays in
 * memory; callbacks to the client (map ready, camera idle, cancelable, info window adapter) are
 * posted on the main looper. Tests reach the last created map through {@link #latest()}.
 */
public final class FakeMapService {
    static final String FRAGMENT = "com.google.android.gms.maps.internal.IMapFragmentDelegate";
    static final String MAP = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    static final String UI_SETTINGS = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
    static final String PROJECTION = "com.google.android.gms.maps.internal.IProjectionDelegate";
    static final String MARKER = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
    static final String POLYLINE = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    private static FakeMapService latest;

    /** The entry the app's startup asks for the map fragment's binder: each call makes a new map. */
    public static IBinder fragmentBinder() {
        FakeMapService service = new FakeMapService();
        synchronized (FakeMapService.class) {
            latest = service;
        }
        return service.fragment;
    }

    public static synchronized FakeMapService latest() {
        return latest;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final FragmentBinder fragment = new FragmentBinder();
    private final MapBinder map = new MapBinder();
    private final UiSettingsBinder uiSettings = new UiSettingsBinder();
    private final ProjectionBinder projection = new ProjectionBinder();
    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private final Map<String, Polyline> polylines = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final List<Throwable> callbackErrors = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private int mapType = 1;
    private boolean trafficEnabled;
    private float minZoom = 2.0f;
    private float maxZoom = 21.0f;
    private int widthDp = 411;
    private int heightDp = 731;
    private IBinder markerClickListener;
    private IBinder infoWindowClickListener;
    private IBinder infoWindowAdapter;
    private IBinder cameraIdleListener;
    private int nextId;

    private FakeMapService() {
    }

    // ---- test hooks ----

    public synchronized List<Marker> markers() {
        return new ArrayList<>(markers.values());
    }

    public synchronized List<Polyline> polylines() {
        return new ArrayList<>(polylines.values());
    }

    /** The shown (not removed) marker with this id or title, or null. */
    public synchronized Marker marker(String idOrTitle) {
        for (Marker marker : markers.values()) {
            if (!marker.removed && (idOrTitle.equals(marker.id) || idOrTitle.equals(marker.title))) return marker;
        }
        return null;
    }

    public synchronized CameraPosition camera() {
        return camera;
    }

    public synchronized int mapType() {
        return mapType;
    }

    public synchronized boolean trafficEnabled() {
        return trafficEnabled;
    }

    public synchronized float minZoom() {
        return minZoom;
    }

    /** A UI setting by its setter's code (4 scroll gestures, 5 zoom gestures, ...). */
    public boolean uiSetting(int setterCode) {
        return uiSettings.get(setterCode);
    }

    /** Every call received, in order, as "interface:code" (fragment, map, ui, projection, marker, polyline). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Exceptions that the app's callbacks threw back through their replies. */
    public synchronized List<Throwable> callbackErrors() {
        return new ArrayList<>(callbackErrors);
    }

    public synchronized boolean hasMarkerClickListener() {
        return markerClickListener != null;
    }

    public synchronized boolean hasInfoWindowAdapter() {
        return infoWindowAdapter != null;
    }

    public synchronized boolean hasInfoWindowClickListener() {
        return infoWindowClickListener != null;
    }

    public synchronized boolean hasCameraIdleListener() {
        return cameraIdleListener != null;
    }

    public synchronized void setViewportDp(int width, int height) {
        widthDp = width;
        heightDp = height;
    }

    /**
     * A user's tap on a marker: the click listener answers whether it handled it; if not, the
     * renderer shows the info window and centres the camera, as the real one does. Call on the
     * main thread.
     */
    public boolean clickMarker(String idOrTitle) {
        Marker marker = marker(idOrTitle);
        if (marker == null) throw new IllegalArgumentException("no marker " + idOrTitle);
        IBinder listener;
        synchronized (this) {
            listener = markerClickListener;
        }
        boolean handled = false;
        if (listener != null) {
            Parcel reply = call(listener, "com.google.android.gms.maps.internal.IOnMarkerClickListener", 1, marker);
            if (reply != null) {
                handled = reply.readInt() != 0;
                reply.recycle();
            }
        }
        if (!handled) {
            marker.showInfoWindow();
            // Unlike the real renderer, which animates, the camera jumps at once here, with tilt
            // and bearing set to 0.
            moveCamera(new CameraPosition(marker.position, camera().zoom, 0.0f, 0.0f));
        }
        return handled;
    }

    /** A user's tap on a marker's info window. Call on the main thread. */
    public void clickInfoWindow(String idOrTitle) {
        Marker marker = marker(idOrTitle);
        if (marker == null) throw new IllegalArgumentException("no marker " + idOrTitle);
        IBinder listener;
        synchronized (this) {
            listener = infoWindowClickListener;
        }
        if (listener != null) {
            Parcel reply = call(listener, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 1, marker);
            if (reply != null) reply.recycle();
        }
    }

    /** A user's pan or zoom: the camera moves, then the idle listener is told. */
    public void userMovedCamera(CameraPosition position) {
        moveCamera(position);
    }

    // ---- the renderer's own work ----

    private void moveCamera(CameraPosition position) {
        synchronized (this) {
            float zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
            camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        }
        // No animation runs. The camera-idle call is posted as soon as the position is set.
        main.post(this::cameraIdle);
    }

    private void cameraIdle() {
        IBinder listener;
        synchronized (this) {
            listener = cameraIdleListener;
        }
        if (listener != null) {
            Parcel reply = call(listener, "com.google.android.gms.maps.internal.IOnCameraIdleListener", 1, null);
            if (reply != null) reply.recycle();
        }
    }

    /**
     * The visible region of a flat (untilted) Web Mercator view of widthDp x heightDp around the
     * camera target: the world is 256 * 2^zoom dp wide.
     */
    public synchronized LatLngBounds visibleBounds() {
        // Unlike the library's projection, this ignores tilt and bearing. It uses widthDp by
        // heightDp, 411 by 731 unless setViewportDp changed it, rather than a laid-out map view's
        // size.
        double world = 256.0 * Math.pow(2.0, camera.zoom);
        double halfLng = widthDp / 2.0 / world * 360.0;
        double west;
        double east;
        if (halfLng >= 180.0) {
            west = -180.0;
            east = 179.999999;
        } else {
            west = camera.target.longitude - halfLng;
            east = camera.target.longitude + halfLng;
        }
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        double north = latitudeAt(Math.max(0.0, y - heightDp / 2.0), world);
        double south = latitudeAt(Math.min(world, y + heightDp / 2.0), world);
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    private static double latitudeAt(double y, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    }

    /** A call to one of the app's callback binders; its reply after the status, or null on failure. */
    private Parcel call(IBinder binder, String descriptor, int code, Marker marker) {
        zza proxy = new zza(binder, descriptor);
        Parcel data = proxy.zza();
        if (marker != null) data.writeStrongBinder(marker);
        try {
            return proxy.zzJ(code, data);
        } catch (RemoteException | RuntimeException e) {
            synchronized (this) {
                callbackErrors.add(e);
            }
            return null;
        }
    }

    private synchronized void log(String name, int code) {
        log.add(name + ":" + code);
    }

    /**
     * The object behind a handle that the app made in this process (an IObjectWrapper binder
     * holding one object, like the library's ObjectWrapper), or null.
     */
    public static Object unwrap(IBinder handle) {
        if (handle == null) return null;
        Field only = null;
        for (Field field : handle.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            if (only != null) return null;
            only = field;
        }
        if (only == null) return null;
        try {
            only.setAccessible(true);
            return only.get(handle);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static boolean readBoolean(Parcel data) {
        return data.readInt() != 0;
    }

    // ---- the binders ----

    final class FragmentBinder extends zzb {
        FragmentBinder() {
            super(FRAGMENT);
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("fragment", code);
            // Only code 12 does work. The map binder goes to the ready callback on a later
            // main-loop turn, then a camera-idle call is posted. No map is drawn.
            if (code == 12) {
                IBinder callback = data.readStrongBinder();
                main.post(() -> {
                    zza proxy = new zza(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
                    Parcel ready = proxy.zza();
                    ready.writeStrongBinder(map);
                    try {
                        proxy.zzJ(1, ready).recycle();
                    } catch (RemoteException | RuntimeException e) {
                        synchronized (FakeMapService.this) {
                            callbackErrors.add(e);
                        }
                    }
                    main.post(FakeMapService.this::cameraIdle);
                });
            }
            reply.writeNoException();
            if (code == 10) reply.writeInt(0);
            if (code == 11) reply.writeInt(1);
            return true;
        }
    }

    final class MapBinder extends zzb {
        MapBinder() {
            super(MAP);
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("map", code);
            synchronized (FakeMapService.this) {
                switch (code) {
                    case 1:
                        reply.writeNoException();
                        zzc.zze(reply, camera);
                        return true;
                    case 4:
                    case 5:
                        reply.writeNoException();
                        applyCameraUpdate(data.readStrongBinder());
                        return true;
                    case 7: {
                        IBinder update = data.readStrongBinder();
                        // The duration is read and skipped. The cancelable's code 1 is posted
                        // before the idle call that applyCameraUpdate posts, while the library
                        // calls it only when its animation ends.
                        data.readInt();
                        IBinder cancelable = data.readStrongBinder();
                        reply.writeNoException();
                        if (cancelable != null) {
                            main.post(() -> {
                                Parcel done = call(cancelable, "com.google.android.gms.maps.internal.ICancelableCallback", 1, null);
                                if (done != null) done.recycle();
                            });
                        }
                        applyCameraUpdate(update);
                        return true;
                    }
                    case 9: {
                        Polyline polyline = new Polyline("pl" + nextId++);
                        if (data.readInt() != 0) polyline.read(data);
                        polylines.put(polyline.id, polyline);
                        reply.writeNoException();
                        reply.writeStrongBinder(polyline);
                        return true;
                    }
                    case 11: {
                        Marker marker = new Marker("m" + nextId++);
                        if (data.readInt() != 0) marker.read(data);
                        markers.put(marker.id, marker);
                        reply.writeNoException();
                        reply.writeStrongBinder(marker);
                        return true;
                    }
                    case 14:
                        // Unlike the library's clear, markers and polylines stay in their maps,
                        // only flagged as removed, so tests still see them.
                        for (Marker marker : markers.values()) marker.removed = true;
                        for (Polyline polyline : polylines.values()) polyline.removed = true;
                        reply.writeNoException();
                        return true;
                    case 15:
                        reply.writeNoException();
                        reply.writeInt(mapType);
                        return true;
                    case 16:
                        mapType = data.readInt();
                        reply.writeNoException();
                        return true;
                    case 18:
                        trafficEnabled = readBoolean(data);
                        reply.writeNoException();
                        return true;
                    case 25:
                        reply.writeNoException();
                        reply.writeStrongBinder(uiSettings);
                        return true;
                    case 26:
                        reply.writeNoException();
                        reply.writeStrongBinder(projection);
                        return true;
                    case 30:
                        markerClickListener = data.readStrongBinder();
                        reply.writeNoException();
                        return true;
                    case 32:
                        infoWindowClickListener = data.readStrongBinder();
                        reply.writeNoException();
                        return true;
                    case 33:
                        infoWindowAdapter = data.readStrongBinder();
                        reply.writeNoException();
                        return true;
                    case 92:
                        minZoom = data.readFloat();
                        reply.writeNoException();
                        return true;
                    case 93:
                        maxZoom = data.readFloat();
                        reply.writeNoException();
                        return true;
                    case 99:
                        cameraIdleListener = data.readStrongBinder();
                        reply.writeNoException();
                        return true;
                    // Any other map call, getters included, is answered with a no-exception status
                    // and nothing else. No work is done and no value is written.
                    default:
                        reply.writeNoException();
                        return true;
                }
            }
        }

        /** A camera update handle holds the new CameraPosition, or a LatLng to centre on at the same zoom. */
        private void applyCameraUpdate(IBinder handle) {
            // Only handles wrapping a CameraPosition or a LatLng are understood. Other camera
            // updates, such as zoom steps or bounds, only add an error to callbackErrors.
            Object update = unwrap(handle);
            if (update instanceof CameraPosition) {
                moveCamera((CameraPosition) update);
            } else if (update instanceof LatLng) {
                moveCamera(new CameraPosition((LatLng) update, camera.zoom, camera.tilt, camera.bearing));
            } else {
                synchronized (FakeMapService.this) {
                    callbackErrors.add(new IllegalArgumentException("unknown camera update " + update));
                }
            }
        }
    }

    final class UiSettingsBinder extends zzb {
        /** By setter code: 1 zoom controls, 2 compass, 3 my-location button, 4 scroll, 5 zoom, 6 tilt, 7 rotate, 16 indoor picker, 18 map toolbar, 20 scroll during rotate/zoom. */
        private final boolean[] enabled = new boolean[21];

        UiSettingsBinder() {
            super(UI_SETTINGS);
            java.util.Arrays.fill(enabled, true);
            enabled[1] = false;
            enabled[18] = false;
        }

        synchronized boolean get(int setterCode) {
            return enabled[setterCode];
        }

        @Override
        public synchronized boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("ui", code);
            if (code == 8) {
                boolean on = readBoolean(data);
                for (int gesture = 4; gesture <= 7; gesture++) enabled[gesture] = on;
                reply.writeNoException();
            } else if (code <= 7 || code == 16 || code == 18 || code == 20) {
                enabled[code] = readBoolean(data);
                reply.writeNoException();
            } else if (code <= 21) {
                reply.writeNoException();
                reply.writeInt(enabled[code <= 15 ? code - 8 : code - 1] ? 1 : 0);
            } else {
                return false;
            }
            return true;
        }
    }

    final class ProjectionBinder extends zzb {
        ProjectionBinder() {
            super(PROJECTION);
        }

        /** Code 3 getVisibleRegion: near left, near right, far left, far right, then the bounds. */
        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("projection", code);
            // Every projection call but getVisibleRegion, such as the screen-point conversions, is
            // answered false.
            if (code != 3) return false;
            LatLngBounds bounds = visibleBounds();
            reply.writeNoException();
            reply.writeInt(1);
            new LatLng(bounds.southwest.latitude, bounds.southwest.longitude).writeToParcel(reply, 0);
            new LatLng(bounds.southwest.latitude, bounds.northeast.longitude).writeToParcel(reply, 0);
            new LatLng(bounds.northeast.latitude, bounds.southwest.longitude).writeToParcel(reply, 0);
            new LatLng(bounds.northeast.latitude, bounds.northeast.longitude).writeToParcel(reply, 0);
            bounds.writeToParcel(reply, 0);
            return true;
        }
    }

    /** A marker as the renderer keeps it; fields are read by tests. */
    public final class Marker extends zzb {
        public final String id;
        public LatLng position;
        public String title;
        public String snippet;
        public IBinder icon;
        public float anchorU = 0.5f;
        public float anchorV = 1.0f;
        public boolean flat;
        public float infoWindowAnchorU = 0.5f;
        public float infoWindowAnchorV;
        public float zIndex;
        public int markerType;
        public float rotation;
        public IBinder tag;
        public boolean infoWindowShown;
        /** The View the info window adapter gave for the last shown info window, or null. */
        public Object infoWindowView;
        public boolean removed;

        Marker(String id) {
            super(MARKER);
            this.id = id;
        }

        /** The options' fields in the order the app's MarkerSpec writes them. */
        void read(Parcel data) {
            // Reads a plain field sequence, not the library's MarkerOptions parcel layout.
            position = (LatLng) zzc.zza(data, LatLng.CREATOR);
            title = data.readString();
            snippet = data.readString();
            icon = data.readStrongBinder();
            anchorU = data.readFloat();
            anchorV = data.readFloat();
            flat = readBoolean(data);
            infoWindowAnchorU = data.readFloat();
            infoWindowAnchorV = data.readFloat();
            zIndex = data.readFloat();
            markerType = data.readInt();
        }

        /** The object the app set as this marker's icon (a Bitmap for the app's icons). */
        public Object iconObject() {
            return unwrap(icon);
        }

        public Object tagObject() {
            return unwrap(tag);
        }

        /** Shows the info window, asking the app's adapter for its view (window first, then contents). */
        void showInfoWindow() {
            IBinder adapter;
            synchronized (FakeMapService.this) {
                infoWindowShown = true;
                adapter = infoWindowAdapter;
            }
            // Unlike the real renderer, with no adapter no default window is drawn. Only the shown
            // flag changes.
            if (adapter == null) return;
            main.post(() -> {
                Object view = null;
                for (int code = 1; code <= 2 && view == null; code++) {
                    Parcel reply = call(adapter, "com.google.android.gms.maps.internal.IInfoWindowAdapter", code, this);
                    if (reply == null) return;
                    view = unwrap(reply.readStrongBinder());
                    reply.recycle();
                }
                synchronized (FakeMapService.this) {
                    infoWindowView = view;
                }
            });
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("marker", code);
            if (code == 11) {
                showInfoWindow();
                reply.writeNoException();
                return true;
            }
            synchronized (FakeMapService.this) {
                switch (code) {
                    case 1:
                        removed = true;
                        infoWindowShown = false;
                        break;
                    case 2:
                        reply.writeNoException();
                        reply.writeString(id);
                        return true;
                    case 3:
                        position = (LatLng) zzc.zza(data, LatLng.CREATOR);
                        break;
                    case 4:
                        reply.writeNoException();
                        zzc.zze(reply, position);
                        return true;
                    case 6:
                        reply.writeNoException();
                        reply.writeString(title);
                        return true;
                    case 12:
                        infoWindowShown = false;
                        break;
                    case 13:
                        reply.writeNoException();
                        reply.writeInt(infoWindowShown ? 1 : 0);
                        return true;
                    case 18:
                        icon = data.readStrongBinder();
                        break;
                    case 22:
                        rotation = data.readFloat();
                        break;
                    case 27:
                        zIndex = data.readFloat();
                        break;
                    case 29:
                        tag = data.readStrongBinder();
                        break;
                    case 30:
                        reply.writeNoException();
                        reply.writeStrongBinder(tag);
                        return true;
                    // Other marker calls, such as setTitle or setVisible, are answered false, with
                    // no work done and no status written.
                    default:
                        return false;
                }
            }
            reply.writeNoException();
            return true;
        }
    }

    /** A polyline as the renderer keeps it; fields are read by tests. */
    public final class Polyline extends zzb {
        public final String id;
        public final List<LatLng> points = new ArrayList<>();
        public float width = 10.0f;
        public int color = 0xFF000000;
        public boolean geodesic;
        /** The pattern items' types, or null for a solid line. */
        public List<Integer> pattern;
        public float zIndex;
        public boolean removed;

        Polyline(String id) {
            super(POLYLINE);
            this.id = id;
        }

        /** The options' fields in the order the app's PolylineSpec writes them. */
        void read(Parcel data) {
            // Reads a plain field sequence, not the library's PolylineOptions parcel layout. A
            // negative pattern count leaves the pattern null.
            for (int count = data.readInt(); count > 0; count--) points.add(LatLng.CREATOR.createFromParcel(data));
            width = data.readFloat();
            color = data.readInt();
            geodesic = readBoolean(data);
            int items = data.readInt();
            if (items >= 0) {
                pattern = new ArrayList<>();
                for (; items > 0; items--) pattern.add(data.readInt());
            }
        }

        @Override
        public boolean zza(int code, Parcel data, Parcel reply, int flags) {
            log("polyline", code);
            synchronized (FakeMapService.this) {
                if (code == 1) {
                    removed = true;
                } else if (code == 9) {
                    zIndex = data.readFloat();
                } else {
                    // Only remove and setZIndex are handled. Every other polyline call is answered
                    // false.
                    return false;
                }
            }
            reply.writeNoException();
            return true;
        }
    }
}
