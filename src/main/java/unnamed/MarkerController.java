/*
 * Keeps map markers in step with one kind of data chosen by mode: ports in mode 1, ships in mode 2
 * and airports otherwise. Two maps share the same keys: markers holds the data items and overlays
 * the drawn MapMarker objects. updateMarkers prunes entries outside the scaled camera bounds and
 * then starts a background MarkerFilterCoroutine for that mode. For ships, addMarker draws a
 * marker, and clearSelection redraws the selected ship unselected and hides the details panel.
 */
package unnamed;

import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MarkerController implements MapOverlay {
    public final int mode;
    /**
     * Mode 1 holds the activity's port database, mode 2 a MapReadyOwner carrying the ship icons,
     * and other modes the activity's airports.
     */
    public final Object data;
    public final ActionWrapper map;
    public final MapsActivity activity;
    public final AppPreferences settings;
    /**
     * Data items by key: Integer keys for ports, String keys for airports and ships.
     */
    public final HashMap markers;
    /**
     * Drawn markers under the same keys as markers, so a key removed from one must also be looked
     * up in the other.
     */
    public final HashMap overlays;
    /**
     * Read as a String key into markers; null means nothing is selected.
     */
    public Serializable selectedKey;
    /** Modes 0 and 1 keep a lazy value here, apart from the key; nothing reads it. */
    public SafeLazy lazyValue;

    public MarkerController(final MapsActivity activity, final ActionWrapper map, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.map = map;
        this.settings = new AppPreferences(activity);
        switch (mode) {
            case 1: {
                this.data = activity.portDb;
                // Without portDb, construction cannot finish: the helper is called first, and the
                // throw null after it guarantees the constructor never continues.
                if (activity.portDb == null) {
                    ParcelReader.throwUninitialized("portDb");
                    throw null;
                }
                this.markers = new HashMap();
                this.overlays = new HashMap();
                this.lazyValue = new SafeLazy(new DispatchFunction(this, 6));
                break;
            }
            case 2: {
                final MapReadyOwner data = new MapReadyOwner(0, false);
                // Both fields reference the same array, so addMarker gets the same icons whatever
                // the map type. Index 0 of the inner row is the unselected icon and index 1 the
                // selected one.
                data.first = (data.second = new IconDescriptor[][]{
                        {
                                BitmapUtils.fromResource(activity.getResources(), R.drawable.flItem, 16.0),
                                BitmapUtils.fromResource(activity.getResources(), R.drawable.orItem, 16.0)
                        }
                });
                this.data = data;
                this.markers = new HashMap();
                this.overlays = new HashMap();
                break;
            }
            default: {
                this.data = activity.getAirports();
                this.markers = new HashMap();
                this.overlays = new HashMap();
                this.lazyValue = new SafeLazy(new DispatchFunction(this, 1));
            }
        }
    }

    /**
     * Works only when data is the mode 2 MapReadyOwner, otherwise the cast fails. The marker is
     * stored in overlays under ship.name, replacing any older entry, but the ship is not added to
     * markers. Example: map type 3 with selected true picks first[0][1].
     */
    public void addMarker(final Ship ship, final boolean selected) {
        final String id = ship.name;
        final MarkerSpec markerOptions = new MarkerSpec();
        markerOptions.title = id;
        markerOptions.snippet = ship.label;
        markerOptions.position = ship.toLatLng();
        final MapReadyOwner icons = (MapReadyOwner) this.data;
        // map type 3 uses the first icon set, every other type the second
        markerOptions.icon = ((IconDescriptor[][]) (this.settings.preferences.getInt("map-type", 3) != 3 ? icons.second : icons.first))[0][selected ? 1 : 0];
        // Centre anchors keep the icon and its info window centred on the ship's position.
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 0.5f;
        markerOptions.infoWindowAnchorU = 0.5f;
        markerOptions.infoWindowAnchorV = 0.5f;
        markerOptions.flat = false;
        final MapMarker marker = this.map.addMarker(markerOptions);
        // If the map returns no marker, nothing is recorded in overlays.
        if (marker == null) {
            return;
        }
        marker.setTag(ship);
        this.overlays.put(id, marker);
        // Position and rotation are set again on the created marker, with rotation taken from the
        // ship's heading.
        marker.setPosition(ship.toLatLng());
        marker.setRotation(ship.heading);
    }

    public boolean hasSelection() {
        // True only when a key is set and its item is still present in markers; a key whose entry
        // was pruned counts as no selection.
        final String key = (String) this.selectedKey;
        return key != null && this.markers.containsKey(key);
    }

    public void clearSelection() {
        final String key = (String) this.selectedKey;
        if (key == null) {
            return;
        }
        // If the selected key is not in markers, this does nothing, so selectedKey stays set and
        // the panel stays open.
        final Ship ship = (Ship) this.markers.get(key);
        if (ship != null) {
            // A failure while redrawing is swallowed so the selection is still cleared and the
            // panel still hidden.
            try {
                final String id = ship.name;
                final MapMarker marker = (MapMarker) this.overlays.get(id);
                if (marker != null) {
                    marker.remove();
                }
                // Redraws the ship with the unselected icon and puts the new marker into overlays
                // in place of the removed one.
                this.addMarker(ship, false);
            } catch (Exception ex) {
            }
            this.selectedKey = null;
            final MapsActivity activity = this.activity;
            // The ship overlay is created on first access through the lazy holder.
            final ShipOverlay panel = (ShipOverlay) activity.lazyShipOverlay.getValue();
            final MapsActivity host = panel.activity;
            ViewUtils.setVisible(host, R.id.shipDetailsMargins, false);
            ViewUtils.setVisible(host, R.id.segmentMapType, false);
            ViewUtils.setVisible(host, R.id.segmentAutofocusScreenshare, false);
            ViewUtils.setVisible(host, R.id.btnMyLocation, false);
            panel.resetView(R.id.btnMapFocusToRoute);
            panel.container.setVisibility(View.GONE);
            ViewUtils.setVisible(host, R.id.ft_text, false);
            host.setViewVisible(R.id.flightDetailsMoreButton, false);
            panel.resetView(R.id.ft_number);
            panel.resetView(R.id.ft_country);
            panel.resetView(R.id.markerFocusPlane);
            ViewUtils.setVisible(host, R.id.flightFromToContainer, false);
            ViewUtils.setVisible(host, R.id.maps_barrier, false);
            ViewUtils.setVisible(host, R.id.flight_details_divider, false);
            ViewUtils.setVisible(host, R.id.flightETAContainer, false);
            ViewUtils.setVisible(host, R.id.markerFocusExplain, false);
            // The drawer is unlocked once the panel's views are hidden.
            activity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Does nothing unless the settings report a zoomed-in view. Bounds come from the projection
     * passed through scaleBounds with factor 1.2, and the same bounds go to the background
     * coroutine, which receives a per-mode code of 3, 0 or 4.
     */
    public final void updateMarkers() {
        switch (this.mode) {
            case 1: {
                if (this.settings.isZoomedIn()) {
                    final LatLngBounds bounds = CollectionUtils.scaleBounds(this.map.getProjection(), 1.2f);
                    // Iterator.remove deletes entries during the loop without a
                    // ConcurrentModificationException, removing off-screen ports from markers as
                    // well as overlays.
                    final Iterator iterator = this.markers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final int intValue = ((Number) entry.getKey()).intValue();
                        final Port port = (Port) entry.getValue();
                        if (!bounds.contains(port.position())) {
                            // The boxed int is an Integer, so this lookup matches only Integer
                            // keys in overlays.
                            final MapMarker marker = (MapMarker) this.overlays.get(intValue);
                            if (marker != null) {
                                marker.remove();
                            }
                            iterator.remove();
                        }
                    }
                    BuildersKt.launch(ParcelReader.scopeOf(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkerFilterCoroutine(this, bounds, null, 3));
                }
                break;
            }
            case 0: {
                final AppPreferences settings = this.settings;
                if (settings.isZoomedIn()) {
                    final LatLngBounds bounds = CollectionUtils.scaleBounds(this.map.getProjection(), 1.2f);
                    final Iterator iterator = this.markers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final String key = (String) entry.getKey();
                        final Airport airport = (Airport) entry.getValue();
                        // Airports are tested by their raw latitude and longitude, and those out
                        // of bounds leave both maps.
                        if (!bounds.contains(new LatLng(airport.latitude, airport.longitude))) {
                            final MapMarker marker = (MapMarker) this.overlays.get(key);
                            if (marker != null) {
                                marker.remove();
                            }
                            iterator.remove();
                        }
                    }
                    BuildersKt.launch(ParcelReader.scopeOf(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkerFilterCoroutine(this, bounds, null, 0));
                }
                break;
            }
            default: {
                this.markers.size();
                this.overlays.keySet().size();
                if (this.settings.isZoomedIn()) {
                    final LatLngBounds bounds = CollectionUtils.scaleBounds(this.map.getProjection(), 1.2f);
                    // Only overlays changes inside this loop, so iterating markers directly is
                    // allowed; off-screen ships keep their entries in markers and lose only their
                    // drawn marker.
                    for (final Map.Entry entry : (Set<Map.Entry>) this.markers.entrySet()) {
                        final String key = (String) entry.getKey();
                        final NamedLocation namedLocation = (Ship) entry.getValue();
                        if (!bounds.contains(new LatLng(namedLocation.latitude, namedLocation.longitude))) {
                            // the selected item keeps its marker even off screen
                            if (!ParcelReader.equalsNullable(key, (String) this.selectedKey)) {
                                final MapMarker marker = (MapMarker) this.overlays.get(key);
                                if (marker != null) {
                                    marker.remove();
                                }
                                this.overlays.remove(key);
                            }
                        }
                    }
                    BuildersKt.launch(ParcelReader.scopeOf(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkerFilterCoroutine(this, bounds, null, 4));
                }
                break;
            }
        }
    }
}
