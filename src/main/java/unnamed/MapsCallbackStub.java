/*
 * Answers binder transactions for six Maps callback interfaces, each named by a constructor's
 * descriptor and fixed through kind and target: marker click (0), cancelable callback (1), map
 * ready (2), info window click (3), info window adapter (4) and camera idle (5). zza switches on
 * kind and then on the transaction code. It reads any marker or map binder from data, drives
 * MapsActivity and its plane and marker managers, and writes reply. A handled call writes a reply
 * and returns true; an unhandled code, or a RemoteException from a marker delegate, returns false
 * with no reply.
 */
package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.maps.zzai;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Binder stub for the map callbacks; {@code kind} selects which callback this instance serves.
 */
public final class MapsCallbackStub extends zzb {
    /**
     * Chooses the case in zza; each constructor sets it once to a value from 0 to 5.
     */
    public final int kind;
    /**
     * Listener object for this kind; zza casts it back to the type that the matching constructor
     * received.
     */
    public final Object target;

    public MapsCallbackStub(ActionWrapper actionWrapper, MapsHolder mapsHolder) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.kind = 4;
        this.target = mapsHolder;
        // getClass() here only forces a NullPointerException when actionWrapper is null; the other
        // ActionWrapper constructors do the same, except the camera idle one.
        actionWrapper.getClass();
    }

    public MapsCallbackStub(ActionWrapper actionWrapper, MapsActivityObserver mapsActivityObserver) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
        this.kind = 3;
        this.target = mapsActivityObserver;
        actionWrapper.getClass();
    }

    public MapsCallbackStub(ActionWrapper actionWrapper, CallbackAdapter callbackAdapter) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.kind = 0;
        this.target = callbackAdapter;
        actionWrapper.getClass();
    }

    public MapsCallbackStub(ActionWrapper actionWrapper, CameraIdleHolder cameraIdleHolder) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
        this.kind = 5;
        this.target = cameraIdleHolder;
    }

    public MapsCallbackStub(CameraMoveCallback cameraMoveCallback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
        this.kind = 1;
        this.target = cameraMoveCallback;
    }

    public MapsCallbackStub(MapReadyOwner mapReadyOwner, MapReadyCallback mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.kind = 2;
        this.target = mapReadyCallback;
    }

    /**
     * code is the transaction code. Codes that a kind does not handle return false, which leaves the
     * call unhandled with no reply written.
     */
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Each case casts target to the type its own constructor stored, so kind and target always
        // agree.
        switch (this.kind) {
            case 0:
                if (code == 1) {
                    // Marker click: the marker binder becomes a delegate wrapped in a MapMarker,
                    // and that marker's tag and key steer everything that follows.
                    zzaj markerDelegate = zzai.zzb(data.readStrongBinder());
                    zzc.zzd(data);
                    MapMarker marker = new MapMarker(markerDelegate);
                    // Before any selection logic, each click vibrates, tells the ads manager if
                    // there is one, and clears search results through showResults(null).
                    CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                    ((MapsActivity) callbackAdapter.target).vibrate();
                    AdsManager flightLoader = ((MapsActivity) callbackAdapter.target).adsManager;
                    if (flightLoader != null) {
                        flightLoader.onMarkerClick();
                    }
                    SearchController searchController = ((MapsActivity) callbackAdapter.target).getSearchController();
                    searchController.results.getClass();
                    searchController.showResults(null);
                    // While the back handler reports that results are showing, the click stops
                    // here and only the reply below is written.
                    if (!((MapsActivity) callbackAdapter.target).getBackHandler().showingResults) {
                        // Airports and ports only toggle their info window; they never
                        // become the selection.
                        if (!(marker.tag() instanceof Airport) && !(marker.tag() instanceof Port)) {
                            // A marker with no key does nothing further but is still answered as
                            // handled.
                            String key = marker.key();
                            if (key != null) {
                                // Ship-tagged markers go through shipMarkers; every other tag goes
                                // through planeTracker.
                                boolean isFlightItem = marker.tag() instanceof Ship;
                                MapsActivity mapsActivity = (MapsActivity) callbackAdapter.target;
                                if (isFlightItem) {
                                    MarkerController markerController = mapsActivity.shipMarkers;
                                    boolean alreadySelected = false;
                                    if (markerController != null) {
                                        String selectedKey = (String) markerController.selectedKey;
                                        // Both keys pass through StringUtils.trim before
                                        // equalsNullable compares them, and a null stored key is
                                        // passed as null; with no shipMarkers the click counts as
                                        // not already selected.
                                        alreadySelected = ParcelReader.equalsNullable(selectedKey != null ? StringUtils.trim(selectedKey).toString() : null, StringUtils.trim(key).toString());
                                    }
                                    // Clicking the ship that is already selected only runs
                                    // checkRateAndReview(true) and a refresh, leaving the
                                    // selection unchanged.
                                    if (alreadySelected) {
                                        ((MapsActivity) callbackAdapter.target).checkRateAndReview(true);
                                        try {
                                            ((MapsActivity) callbackAdapter.target).refreshViews();
                                        } catch (Exception e) {
                                            // Refresh failures are ignored
                                        }
                                    } else {
                                        // Clears the plane selection and then the ship selection
                                        // before the new ship is marked.
                                        PlaneMapManager planeMapManager = ((MapsActivity) callbackAdapter.target).planeTracker;
                                        if (planeMapManager != null) {
                                            planeMapManager.clearSelection();
                                        }
                                        MarkerController markerController2 = ((MapsActivity) callbackAdapter.target).shipMarkers;
                                        if (markerController2 != null) {
                                            markerController2.clearSelection();
                                        }
                                        MarkerController markerController3 = ((MapsActivity) callbackAdapter.target).shipMarkers;
                                        if (markerController3 != null) {
                                            // The ship is looked up in markers by key, but its
                                            // drawn marker is found in overlays by ship.name. That
                                            // old marker is removed and addMarker(ship, true)
                                            // draws it again; a failure there is swallowed and
                                            // selection continues.
                                            Ship ship = (Ship) markerController3.markers.get(key);
                                            if (ship != null) {
                                                try {
                                                    String id = ship.name;
                                                    MapMarker previousMarker = (MapMarker) markerController3.overlays.get(id);
                                                    if (previousMarker != null) {
                                                        previousMarker.remove();
                                                    }
                                                    markerController3.addMarker(ship, true);
                                                } catch (Exception e) {
                                                    // Selection still proceeds if the marker update fails
                                                }
                                                // selectedKey is set and the drawer locked closed
                                                // only when a ship was found, yet loadShipPhotos and
                                                // the refresh below run in both cases.
                                                markerController3.selectedKey = key;
                                                // LOCK_MODE_LOCKED_CLOSED keeps the drawer closed
                                                // and stops the user from swiping it open.
                                                markerController3.activity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                            }
                                        }
                                        ((MapsActivity) callbackAdapter.target).loadShipPhotos();
                                        try {
                                            ((MapsActivity) callbackAdapter.target).refreshViews();
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    // Plane path: the same re-click test as for ships, made
                                    // against planeTracker.selectedKey instead.
                                    PlaneMapManager planeMapManager2 = mapsActivity.planeTracker;
                                    boolean alreadySelected = false;
                                    if (planeMapManager2 != null) {
                                        String selectedKey = planeMapManager2.selectedKey;
                                        alreadySelected = ParcelReader.equalsNullable(selectedKey != null ? StringUtils.trim(selectedKey).toString() : null, StringUtils.trim(key).toString());
                                    }
                                    if (alreadySelected) {
                                        ((MapsActivity) callbackAdapter.target).checkRateAndReview(true);
                                        try {
                                            ((MapsActivity) callbackAdapter.target).refreshViews();
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        // The old plane selection is cleared and selectPlane(key)
                                        // runs before getSelectedPlane is read below; the ship
                                        // selection is then cleared, and photos and the track for
                                        // key are requested.
                                        PlaneMapManager planeMapManager3 = ((MapsActivity) callbackAdapter.target).planeTracker;
                                        if (planeMapManager3 != null) {
                                            planeMapManager3.clearSelection();
                                        }
                                        PlaneMapManager planeMapManager4 = ((MapsActivity) callbackAdapter.target).planeTracker;
                                        if (planeMapManager4 != null) {
                                            planeMapManager4.selectPlane(key);
                                        }
                                        MarkerController markerController4 = ((MapsActivity) callbackAdapter.target).shipMarkers;
                                        if (markerController4 != null) {
                                            markerController4.clearSelection();
                                        }
                                        ((MapsActivity) callbackAdapter.target).loadPhotos();
                                        ((MapsActivity) callbackAdapter.target).requestTrack(key);
                                        SearchController searchController2 = ((MapsActivity) callbackAdapter.target).getSearchController();
                                        searchController2.results.getClass();
                                        searchController2.showResults(null);
                                        PlaneMapManager planeMapManager5 = ((MapsActivity) callbackAdapter.target).planeTracker;
                                        // With no planeTracker, or no selected plane returned,
                                        // only a refresh follows; the flight lookup, ads setup and
                                        // selection counters are all skipped.
                                        AircraftSighting selectedPlane = planeMapManager5 != null ? planeMapManager5.getSelectedPlane() : null;
                                        if (selectedPlane == null) {
                                            try {
                                                ((MapsActivity) callbackAdapter.target).refreshViews();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            String callsign = selectedPlane.callsign;
                                            // A flight lookup is sent only for a non-blank
                                            // callsign on a plane that lacks one of its two
                                            // airports.
                                            if (!(callsign == null || StringUtils.isBlank(callsign)) && !selectedPlane.hasBothAirports()) {
                                                if (callsign != null) {
                                                    // Without a flightClient no lookup is sent, but the
                                                    // ads and counter steps below still run.
                                                    FlightClient flightClient = ((MapsActivity) callbackAdapter.target).flightClient;
                                                    if (flightClient != null) {
                                                        // Any earlier pending flight call is cancelled
                                                        // before the new one replaces it in pendingCall, so
                                                        // only the latest callsign's request stays pending
                                                        // on this client.
                                                        Call call = flightClient.pendingCall;
                                                        if (call != null) {
                                                            if (call == null) {
                                                                ParcelReader.throwUninitialized("flightCall");
                                                                throw null;
                                                            }
                                                            call.cancel();
                                                        }
                                                        // Builds the Retrofit call for callsign; enqueue
                                                        // below runs it asynchronously and hands the outcome
                                                        // to ActionWrapper(26, selectedPlane, flightClient).
                                                        Call<ResponseBody> flight = flightClient.service.flight(callsign);
                                                        flight.getClass();
                                                        flightClient.pendingCall = flight;
                                                        Objects.toString(flight.request());
                                                        Call call3 = flightClient.pendingCall;
                                                        if (call3 == null) {
                                                            ParcelReader.throwUninitialized("flightCall");
                                                            throw null;
                                                        }
                                                        call3.enqueue(new ActionWrapper(26, selectedPlane, flightClient));
                                                    }
                                                }
                                            }
                                            // After a few marker clicks, set up the ads manager and request consent info
                                            MapsActivity mapsActivity2 = (MapsActivity) callbackAdapter.target;
                                            // The counter is tested before the increment below.
                                            // Counting from 0, successive selections see 0, 1, 2
                                            // and 3, so the fourth is the first where 3 > 2
                                            // creates the AdsManager. While adsManager stays set,
                                            // no second one is built.
                                            if (mapsActivity2.adsManager == null && mapsActivity2.selectionsSincePause > 2) {
                                                AdsManager newAdsManager = new AdsManager(mapsActivity2);
                                                mapsActivity2.adsManager = newAdsManager;
                                                // The consent request below is made only when the
                                                // new manager's initialized flag is false.
                                                if (!newAdsManager.initialized) {
                                                    MapsHolder holder = newAdsManager.holder;
                                                    MapsActivity holderActivity;
                                                    // Builds debug settings for the activity held in
                                                    // holder.second, using mode 1 and every id in
                                                    // AdsManager.deviceIds, and then wraps them in
                                                    // RequestParams.
                                                    SettingsBuilder settingsBuilder = new SettingsBuilder(holderActivity = (MapsActivity) holder.second);
                                                    settingsBuilder.mode = 1;
                                                    for (String deviceId : (List<String>) AdsManager.deviceIds) {
                                                        ((ArrayList) settingsBuilder.ids).add(deviceId);
                                                    }
                                                    DebugSettings debugSettings = settingsBuilder.build();
                                                    ParamsBuilder paramsBuilder = new ParamsBuilder(10);
                                                    paramsBuilder.settings = debugSettings;
                                                    RequestParams requestParams = new RequestParams(paramsBuilder);
                                                    zzj consentInformation = zza.zza(holderActivity).zzb();
                                                    consentInformation.getClass();
                                                    // The consent information object is kept in
                                                    // holder.third before requestConsentInfoUpdate,
                                                    // which reports success to ConsentBuilder(holder, 9)
                                                    // and failure to ErrorLogger(6).
                                                    holder.third = consentInformation;
                                                    consentInformation.requestConsentInfoUpdate(holderActivity, requestParams, new ConsentBuilder(holder, 9), new ErrorLogger(6));
                                                }
                                            }
                                            MapsActivity mapsActivity3 = (MapsActivity) callbackAdapter.target;
                                            // Incremented only on this path, that is, for a newly
                                            // selected plane that getSelectedPlane returned.
                                            mapsActivity3.selectionsSincePause++;
                                            AdsManager currentAdsManager = mapsActivity3.adsManager;
                                            if (currentAdsManager != null) {
                                                // Selections are counted only once the ads manager
                                                // exists; clicks before that are not added.
                                                currentAdsManager.markerSelections.count++;
                                            }
                                            try {
                                                mapsActivity3.refreshViews();
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Airport and port markers: if zzH returns true, zzn is called and
                            // showInfoWindow is skipped; if it returns false, showInfoWindow is
                            // called. A RemoteException is logged and returns false, with no
                            // reply.
                            boolean infoWindowShown;
                            try {
                                infoWindowShown = marker.delegate.zzH();
                                if (infoWindowShown) {
                                    marker.delegate.zzn();
                                }
                            } catch (RemoteException e) {
                                ErrorLogger.log(e);
                                return false;
                            }
                            if (!infoWindowShown) {
                                marker.showInfoWindow();
                            }
                            marker.tag();
                            Object tag = marker.tag();
                            marker.key();
                            Objects.toString(tag);
                        }
                    }
                    // Writes 1 as the listener's boolean result, so the Maps API treats the click
                    // as consumed and skips its default marker behaviour.
                    reply.writeNoException();
                    reply.writeInt(1);
                    return true;
                }
                return false;
            case 1:
                CameraMoveCallback cameraMoveCallback = (CameraMoveCallback) this.target;
                // Code 1 calls onFinished; code 2 only null-checks the callback before replying;
                // any other code returns false.
                if (code == 1) {
                    cameraMoveCallback.onFinished();
                } else if (code == 2) {
                    cameraMoveCallback.getClass();
                } else {
                    return false;
                }
                reply.writeNoException();
                return true;
            case 2:
                if (code == 1) {
                    IBinder binder = data.readStrongBinder();
                    MapDelegate mapDelegate = null;
                    // A null binder hands a null delegate on to onMapReady.
                    if (binder != null) {
                        // Uses the local object when the binder lives in this process; otherwise
                        // it wraps the binder in a MapDelegate proxy with the same descriptor.
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        mapDelegate = queryLocalInterface instanceof MapDelegate ? (MapDelegate) queryLocalInterface : new MapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    }
                    zzc.zzd(data);
                    ActionWrapper actionWrapper = new ActionWrapper(mapDelegate);
                    ((MapReadyCallback) this.target).onMapReady(actionWrapper);
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 3:
                if (code == 1) {
                    zzaj markerDelegate = zzai.zzb(data.readStrongBinder());
                    zzc.zzd(data);
                    MapMarker marker = new MapMarker(markerDelegate);
                    // Info window click acts on the activity that the observer holds.
                    MapsActivity mapsActivity = ((MapsActivityObserver) this.target).activity;
                    // Airports, ports and markers without a key are dropped, and the reply
                    // still reports success.
                    if (marker.tag() instanceof Airport || marker.tag() instanceof Port) {
                        marker = null;
                    }
                    if (marker != null) {
                        String key = marker.key();
                        // An empty key is rejected in the same way as a null one.
                        if (key == null || key.length() == 0) {
                            marker = null;
                        }
                        if (marker != null) {
                            PlaneMapManager planeMapManager6 = mapsActivity.planeTracker;
                            if (planeMapManager6 != null) {
                                // Every remaining marker, ship-tagged ones included, is passed to
                                // planeTracker.selectPlane.
                                planeMapManager6.selectPlane("" + marker.key());
                            }
                            // Then viewMore(null) runs, both photo loads run, and a failing
                            // refresh is ignored.
                            mapsActivity.viewMore(null);
                            mapsActivity.loadPhotos();
                            mapsActivity.loadShipPhotos();
                            try {
                                mapsActivity.refreshViews();
                            } catch (Exception e) {
                            }
                        }
                    }
                    reply.writeNoException();
                    return true;
                }
                return false;
            case 4:
                MapsHolder mapsHolder3 = (MapsHolder) this.target;
                // Code 2 builds the info contents here, code 1 is answered at the end of this
                // case, and any other code returns false.
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    zzaj markerDelegate = zzai.zzb(data.readStrongBinder());
                    zzc.zzd(data);
                    ArgumentChecker.checkNotNull(markerDelegate);
                    // One View held in mapsHolder3.third is reused for every marker, and its two
                    // text views are overwritten on each call.
                    View infoView = (View) mapsHolder3.third;
                    Object content = null;
                    Object markerTag;
                    try {
                        // The tag is read through the delegate; a RemoteException here is logged
                        // and returns false without a reply.
                        markerTag = ObjectWrapper.unwrap(markerDelegate.zzi());
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                        return false;
                    }
                    // Airports and ports get empty content.
                    if (!(markerTag instanceof Airport) && !(markerTag instanceof Port)) {
                        // Lookup order: a plane by the marker's zzm() id first, then a ship with
                        // the same id. When neither matches, title and snippet stay null, but the
                        // view is still returned.
                        PlaneMapManager planeMapManager7 = (PlaneMapManager) mapsHolder3.first;
                        AircraftSighting plane;
                        if (planeMapManager7 != null) {
                            String markerId;
                            try {
                                markerId = markerDelegate.zzm();
                            } catch (RemoteException e) {
                                ErrorLogger.log(e);
                                return false;
                            }
                            plane = planeMapManager7.findPlane(markerId);
                        } else {
                            plane = null;
                        }
                        Object title = null;
                        String snippet;
                        if (plane != null) {
                            // Plane markers show callsign as the title and routeCode as the
                            // snippet.
                            title = plane.callsign;
                            snippet = plane.routeCode;
                        } else {
                            String markerId;
                            try {
                                markerId = markerDelegate.zzm();
                            } catch (RemoteException e) {
                                ErrorLogger.log(e);
                                return false;
                            }
                            if (markerId != null) {
                                MarkerController markerController5 = (MarkerController) mapsHolder3.second;
                                Ship ship = markerController5 != null ? (Ship) markerController5.markers.get(markerId) : null;
                                if (ship != null) {
                                    title = ship.label;
                                    // String concatenation turns a null column12 into the text
                                    // "null" rather than a null snippet.
                                    snippet = "" + ship.column12;
                                } else {
                                    snippet = null;
                                }
                            } else {
                                snippet = null;
                            }
                        }
                        // getClass() on each findViewById result throws a NullPointerException if
                        // the layout lacks infoTitle or infoSnippet.
                        View findViewById = infoView.findViewById(R.id.infoTitle);
                        findViewById.getClass();
                        ViewUtils.applyText((TextView) findViewById, title);
                        View findViewById2 = infoView.findViewById(R.id.infoSnippet);
                        findViewById2.getClass();
                        ViewUtils.applyText((TextView) findViewById2, snippet);
                        content = infoView;
                    }
                    // content is infoView for other markers and null for airports and ports;
                    // either way it is wrapped and written after writeNoException.
                    ObjectWrapper wrappedView = new ObjectWrapper(content);
                    reply.writeNoException();
                    zzc.zzg(reply, wrappedView);
                    return true;
                }
                // Code 1 null-checks the marker delegate and always replies with a wrapped null
                // view.
                zzaj markerDelegate2 = zzai.zzb(data.readStrongBinder());
                zzc.zzd(data);
                ArgumentChecker.checkNotNull(markerDelegate2);
                ObjectWrapper wrappedView = new ObjectWrapper(null);
                reply.writeNoException();
                zzc.zzg(reply, wrappedView);
                return true;
            default:
                if (code == 1) {
                    // Camera idle: target holds the activity in first and the map wrapper in
                    // second.
                    CameraIdleHolder cameraIdleHolder = (CameraIdleHolder) this.target;
                    MapsActivity mapsActivity3 = (MapsActivity) cameraIdleHolder.first;
                    ActionWrapper actionWrapper2 = (ActionWrapper) cameraIdleHolder.second;
                    mapsActivity3.getPrefStore().getZoom();
                    // The idle camera's target is saved through saveLocation, and its zoom under
                    // the "zoom2" key, written asynchronously by apply().
                    CameraPosition cameraPosition = actionWrapper2.getCameraPosition();
                    cameraPosition.getClass();
                    AppPreferences prefStore = mapsActivity3.getPrefStore();
                    LatLng latLng = cameraPosition.target;
                    latLng.getClass();
                    prefStore.saveLocation(latLng);
                    float zoom = cameraPosition.zoom;
                    prefStore.editor.putFloat("zoom2", zoom).apply();
                    // When a plane refresh task exists, it is restarted: the activity is flagged
                    // paused, the pending RefreshTask is removed from its handler and dropped, and
                    // then start() runs.
                    MapsHolder mapsHolder4 = mapsActivity3.planeRefreshTask;
                    if (mapsHolder4 != null) {
                        ((MapsActivity) mapsHolder4.third).paused = true;
                        RefreshTask refreshTask = (RefreshTask) mapsHolder4.second;
                        if (refreshTask != null) {
                            Handler handler = (Handler) mapsHolder4.first;
                            if (handler != null) {
                                handler.removeCallbacks(refreshTask);
                            }
                        }
                        mapsHolder4.second = null;
                        mapsHolder4.start();
                    }
                    mapsActivity3.invalidateOptionsMenu();
                    // layers and clear_selection are shown only while isZoomedIn() is false.
                    mapsActivity3.setViewVisible(R.id.layers, !mapsActivity3.getPrefStore().isZoomedIn());
                    mapsActivity3.setViewVisible(R.id.clear_selection, !mapsActivity3.getPrefStore().isZoomedIn());
                    mapsActivity3.getPrefStore().getZoom();
                    // Hint about routes at most every ten seconds while zoomed out
                    if (!mapsActivity3.getPrefStore().isZoomedIn() && MapsActivity.currentTime() / 1000L > mapsActivity3.lastZoomHintTime + 10L) {
                        // The check uses whole seconds from currentTime()/1000 and a strict >, so
                        // after a hint at second 1000 the next can come at 1011 at the earliest.
                        Toast toast = mapsActivity3.currentToast;
                        if (toast != null) {
                            // Any toast still showing is cancelled first, so hints do not queue
                            // up.
                            toast.cancel();
                        }
                        mapsActivity3.currentToast = null;
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the toast sits 100 dp above
                        // the bottom, converted to pixels for this display.
                        int bottomOffset = (int) TypedValue.applyDimension(1, 100.0f, mapsActivity3.getResources().getDisplayMetrics());
                        double zoomLevel = mapsActivity3.getPrefStore().getZoom();
                        // A zoom from 5.5 to 6.25 inclusive picks move_the_map_for_routes_2; for
                        // example 6.0 does, while 5.0 or 7.0 gets move_the_map_for_routes.
                        Toast makeText = Toast.makeText(mapsActivity3, 5.5 <= zoomLevel && zoomLevel <= 6.25 ? R.string.move_the_map_for_routes_2 : R.string.move_the_map_for_routes, Toast.LENGTH_SHORT);
                        makeText.setGravity(Gravity.BOTTOM, 0, bottomOffset);
                        mapsActivity3.currentToast = makeText;
                        makeText.show();
                        // The time is recorded after show(), which starts the next ten-second
                        // wait.
                        mapsActivity3.lastZoomHintTime = MapsActivity.currentTime() / 1000L;
                    }
                    // Clears searchPending and then refreshes the airport, port and ship markers
                    // for the new view, skipping any controller that is null.
                    mapsActivity3.searchPending = false;
                    MarkerController markerController6 = mapsActivity3.airportMarkers;
                    if (markerController6 != null) {
                        markerController6.updateMarkers();
                    }
                    MarkerController markerController7 = mapsActivity3.portMarkers;
                    if (markerController7 != null) {
                        markerController7.updateMarkers();
                    }
                    MarkerController markerController8 = mapsActivity3.shipMarkers;
                    if (markerController8 != null) {
                        markerController8.updateMarkers();
                    }
                    reply.writeNoException();
                    return true;
                }
                return false;
        }
    }
}
