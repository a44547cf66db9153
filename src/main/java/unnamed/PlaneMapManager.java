/*
 * Tracks the aircraft shown on the map. It keeps a name-keyed table of sightings, a parallel
 * name-keyed table of markers, a label helper and the name of the selected plane. Incoming
 * sightings pass through updatePlane, which either adds a new marker or merges into the stored
 * sighting and moves the existing marker. removeStalePlanes drops old or distant planes together
 * with their markers and label timers. Selection swaps marker styling between the old and new
 * plane, locks the drawer while a plane is selected and clears the info panel on release. Most
 * accesses lock on the planes table, whose monitor is also used when reading or pruning markers.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaneMapManager implements MapRenderer {
   public final MapsActivity activity;
   public final ActionWrapper map;
   public final SearchController searchController;
   public final RouteOverlayRenderer routeRenderer;
   public final AppPreferences prefs;
   public final ActionWrapper labels;
   /**
    * Sightings keyed by plane name. Lookups and pruning synchronize on this map, but addPlane and
    * updatePlane write and read it without the lock.
    */
   public final HashMap planes;
   /**
    * Map markers keyed by the same names as the planes table.
    */
   public final HashMap markers;
   public final IconFactory iconFactory;
   public Integer planesInAir;
   /**
    * Name of the selected plane, or null. It is volatile so that reads outside the lock see the
    * latest value.
    */
   public volatile String selectedKey;

   public PlaneMapManager(MapsActivity activity, ActionWrapper map, SearchController searchController) {
      // A null map or search controller throws here, before any field is assigned.
      map.getClass();
      searchController.getClass();
      this.activity = activity;
      this.map = map;
      this.searchController = searchController;
      this.routeRenderer = new RouteOverlayRenderer(this);
      this.prefs = new AppPreferences(activity);
      this.labels = new ActionWrapper(this);
      this.planes = new HashMap<>();
      this.markers = new HashMap<>();
      this.iconFactory = new IconFactory(activity);
   }

   public final void addPlane(AircraftSighting plane) {
      String name = plane.name;
      // The sighting is stored before its marker exists, so it stays in the table even when marker
      // creation returns null.
      this.planes.put(name, plane);
      MarkerSpec options = new MarkerSpec();
      options.title = name;
      options.snippet = plane.routeCode;
      options.position = plane.toLatLng();
      options.icon = this.createIcon(name);
      // Anchors of 0.5 centre both the icon and the info window on the plane's position.
      options.anchorU = 0.5F;
      options.anchorV = 0.5F;
      options.infoWindowAnchorU = 0.5F;
      options.infoWindowAnchorV = 0.5F;
      options.flat = false;
      MapMarker marker = this.map.addMarker(options);
      if (marker != null) {
         this.markers.put(name, marker);
         // The position is set again after creation, and the rotation comes from the plane's
         // heading.
         marker.setPosition(plane.toLatLng());
         marker.setRotation(plane.heading);
         if (this.shouldShowLabel(plane)) {
            this.labels.updateAircraftPosition(plane);
         }
      }

      // Opens the info window when the callsign equals the last search query, so a searched plane
      // shows its details when it first appears.
      if (marker != null && ParcelReader.equalsNullable(plane.callsign, this.searchController.lastQuery)) {
         marker.showInfoWindow();
      }
   }

   public final boolean hasSelection() {
      if (this.selectedKey != null) {
         // The field is read again into a local and null-checked, because another thread may clear
         // it between the two reads.
         String key = this.selectedKey;
         boolean contained;
         if (key == null) {
            contained = false;
         } else {
            synchronized (this.planes) {
               contained = this.planes.containsKey(key);
            }
         }
         // A selected name whose plane has already been pruned counts as no selection.
         if (contained) {
            return true;
         }
      }
      return false;
   }

   public final IconDescriptor createIcon(String name) {
      name.getClass();
      // getPlane throws if the name is unknown, so the plane must already be stored.
      AircraftSighting plane = this.getPlane(name);
      // 0 when the stored map type is 3, otherwise 1
      int mode = (this.prefs.preferences.getInt("map-type", 3) == 3 ? 1 : 0) ^ 1;
      // The false flag asks for the normal icon; highlight passes true in the same slot.
      return this.iconFactory.createIcon(plane, mode, false);
   }

   public final void highlight(String name) {
      synchronized (this.planes) {
         if (this.planes.containsKey(name)) {
            // Any failure, including a remote exception from the marker delegate, is swallowed, so
            // the plane keeps whatever styling it had reached.
            try {
               MapMarker marker = (MapMarker) this.markers.get(name);
               if (marker != null) {
                  // Uses the same mode rule as createIcon, but with the third argument set to
                  // true.
                  marker.setIcon(this.iconFactory.createIcon(this.getPlane(name), (this.prefs.preferences.getInt("map-type", 3) == 3 ? 1 : 0) ^ 1, true));
                  try {
                     marker.delegate.zzC(10.0F);
                  } catch (RemoteException e) {
                     throw new RemoteCallException(e);
                  }
               }
               // The route overlay is refreshed only after the marker has been restyled.
               this.routeRenderer.refresh();
            } catch (Exception e) {
               // restyling is best effort
            }
            return;
         }
      }
   }

   public final void unhighlight(String name) {
      synchronized (this.planes) {
         if (this.planes.containsKey(name)) {
            try {
               MapMarker marker = (MapMarker) this.markers.get(name);
               if (marker != null) {
                  // Restores the normal icon through createIcon, then makes two delegate calls;
                  // the second passes 0 where highlight passed 10.
                  marker.setIcon(this.createIcon(name));
                  try {
                     marker.delegate.zzn();
                  } catch (RemoteException e) {
                     throw new RemoteCallException(e);
                  }
                  try {
                     marker.delegate.zzC(0.0F);
                  } catch (RemoteException e) {
                     throw new RemoteCallException(e);
                  }
               }
            } catch (Exception e) {
               // restyling is best effort
            }
            return;
         }
      }
   }

   public final AircraftSighting getPlane(String name) {
      name.getClass();
      AircraftSighting plane;
      synchronized (this.planes) {
         Object value = this.planes.get(name);
         // A missing name throws a NullPointerException here, whereas findPlane returns null
         // instead.
         value.getClass();
         plane = (AircraftSighting) value;
      }
      return plane;
   }

   public final MapMarker getMarker(String name) {
      MapMarker marker;
      synchronized (this.planes) {
         // Markers are read under the planes lock, the same monitor that is held while markers are
         // removed.
         marker = (MapMarker) this.markers.get(name);
      }
      return marker;
   }

   public final AircraftSighting getSelectedPlane() {
      if (this.selectedKey == null) {
         return null;
      }
      return this.findPlane(this.selectedKey);
   }

   public final AircraftSighting findPlane(String name) {
      AircraftSighting plane;
      synchronized (this.planes) {
         plane = (AircraftSighting) this.planes.get(name);
      }
      return plane;
   }

   public final void removeStalePlanes() {
      synchronized (this.planes) {
         this.planes.size();
      }
      synchronized (this.planes) {
         // planes not updated for more than 360 seconds are dropped
         ArrayList stale = new ArrayList<>();
         for (Map.Entry entry : (Set<Map.Entry>) this.planes.entrySet()) {
            String key = (String) entry.getKey();
            // The selected plane is never dropped, whatever its age or position.
            if (!ParcelReader.equalsNullable(key, this.selectedKey)) {
               AircraftSighting plane = (AircraftSighting) entry.getValue();
               plane.getClass();
               // Age is counted in whole seconds. For example, a sighting stamped 400 seconds ago
               // is past 360 and becomes stale.
               if ((int) (System.currentTimeMillis() / 1000L - plane.timestamp) > 360) {
                  stale.add(key);
               }
            }
         }
         // above the limit, planes outside the enlarged visible area are dropped too
         int limit = this.activity.useLongDelay ? 200 : 300;
         if (this.planes.size() >= limit) {
            LatLngBounds bounds = CollectionUtils.scaleBounds(this.map.getProjection(), 2.0F);
            for (Map.Entry entry : (Set<Map.Entry>) this.planes.entrySet()) {
               String key = (String) entry.getKey();
               AircraftSighting plane = (AircraftSighting) entry.getValue();
               // Keys already marked stale are skipped, so no key is added twice.
               if (!ParcelReader.equalsNullable(key, this.selectedKey) && !stale.contains(key)) {
                  LatLng position = plane.toLatLng();
                  LatLngBounds defaultBounds = GeoUtils.BOUNDS;
                  if (!bounds.contains(position)) {
                     stale.add(key);
                  }
               }
            }
         }
         if (!stale.isEmpty()) {
            stale.size();
            int count = stale.size();
            int index = 0;
            // For each stale key, pending work on its label's handler is cancelled, its marker is
            // taken off the map, and then the sighting is dropped, all while the planes lock is
            // held.
            while (index < count) {
               Object item = stale.get(index);
               index++;
               String key = (String) item;
               ActionWrapper labels = this.labels;
               labels.getClass();
               key.getClass();
               // The label is found in the helper's concurrent map under the same plane name.
               AircraftMarker label = (AircraftMarker) ((ConcurrentHashMap) labels.extra).get(key);
               if (label != null) {
                  Handler handler = label.handler;
                  if (handler != null) {
                     handler.removeCallbacksAndMessages(null);
                  }
               }
               MapMarker marker = (MapMarker) this.markers.remove(key);
               if (marker != null) {
                  marker.remove();
               }
               this.planes.remove(key);
            }
         }
      }
   }

   public final void selectPlane(String name) {
      synchronized (this.planes) {
         String previous = this.selectedKey;
         // The previous plane is restyled back only if it is still stored.
         if (previous != null && this.planes.containsKey(previous)) {
            this.unhighlight(previous);
         }
         if (this.planes.containsKey(name)) {
            this.selectedKey = name;
            // While a plane is selected, the drawer is locked closed.
            this.highlight(name);
            this.activity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return;
         }
         // An unknown name clears the selection, after the previous plane has already been
         // unhighlighted.
         this.selectedKey = null;
      }
   }

   public final boolean shouldShowLabel(AircraftSighting plane) {
      // A label shows only when every condition holds: zoom at least 6.8, altitude at least 1000,
      // speed at least 10, at most 100 existing labels, and a position inside the visible area
      // scaled by 1.3. For example, a plane at altitude 800 never gets a label, at any zoom.
      return this.prefs.getZoom() >= 6.8
         && plane.altitude >= 1000
         && plane.speed >= 10
         && ((ConcurrentHashMap) this.labels.extra).size() <= 100
         && CollectionUtils.scaleBounds(this.map.getProjection(), 1.3F).contains(plane.toLatLng());
   }

   public final void clearSelection() {
      synchronized (this.planes) {
         String key = this.selectedKey;
         // With nothing selected the method returns at once, leaving the search and the panel
         // untouched.
         if (key == null) {
            return;
         }
         this.selectedKey = null;
         // unhighlight re-enters the same monitor while it is still held, which Java locks allow.
         this.unhighlight(key);
      }
      // The search, the UI-thread task and the panel reset all run after the lock is released.
      this.searchController.reset();
      this.activity.runOnUiThread(new PlaneManagerTask(this, 1));
      FlightInfoPanel panel = (FlightInfoPanel) this.activity.lazyPlaneOverlay.getValue();
      MapsActivity panelActivity = panel.activity;
      ViewUtils.clearText(panelActivity, R.id.origin);
      ViewUtils.clearText(panelActivity, R.id.destination);
      panel.loadFlag(R.id.origin_flag, null);
      panel.loadFlag(R.id.destination_flag, null);
      panel.loadFlag(R.id.plane_flag, null);
      panel.modelView.setVisibility(View.GONE);
      panel.photoView.setVisibility(View.GONE);
      panel.aircraftPhotoView.setVisibility(View.GONE);
      panel.progressBar.setVisibility(View.GONE);
      panel.loadFlag(R.id.airline_logo, null);
      ViewUtils.clearText(panelActivity, R.id.airline_name);
      // Unlocks the drawer that selectPlane locked closed.
      this.activity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
   }

   public final void updatePlane(AircraftSighting incoming, boolean force) {
      // Unknown names are added as new markers. This check and the get below run without the
      // planes lock.
      if (!this.planes.containsKey(incoming.name)) {
         this.addPlane(incoming);
         return;
      }
      AircraftSighting existing = (AircraftSighting) this.planes.get(incoming.name);
      if (existing != null) {
         // The force flag is passed through to the merge. A false result leaves the marker where
         // it is, and at most a missing label is created.
         if (!existing.mergeFrom(incoming, force)) {
            if (this.shouldShowLabel(incoming)) {
               ActionWrapper labels = this.labels;
               // A label is created only when none exists yet for this name.
               if (!((ConcurrentHashMap) labels.extra).containsKey(incoming.name)) {
                  labels.updateAircraftPosition(incoming);
                  return;
               }
            }
         } else {
            // After a successful merge, the marker follows the incoming heading and position, and
            // its label is refreshed if the plane is still eligible.
            String name = incoming.name;
            MapMarker marker = (MapMarker) this.markers.get(name);
            if (marker != null) {
               marker.setRotation(incoming.heading);
               marker.setPosition(incoming.toLatLng());
               if (this.shouldShowLabel(incoming)) {
                  this.labels.updateAircraftPosition(incoming);
               }
               // When the moved plane is the selected one, its track is requested again.
               if (ParcelReader.equalsNullable(this.selectedKey, incoming.name)) {
                  String selectedName = incoming.name;
                  this.activity.requestTrack(selectedName);
               }
               MapsActivity mapsActivity = this.activity;
               // Failures while refreshing views are ignored, so the marker update above still
               // stands.
               try {
                  mapsActivity.refreshViews();
               } catch (Exception e) {
               }
               return;
            }
         }
      }
   }

   @Override
   public final String toString() {
      int size;
      synchronized (this.planes) {
         size = this.planes.size();
      }
      // A selected name whose plane has been pruned prints as void, the same as in hasSelection.
      return StringUtils.appendAndBuild(StringBuilders.prefixed(size, "# planes : "), ", selected : ", this.hasSelection() ? this.selectedKey : "void");
   }
}
