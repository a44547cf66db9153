/*
 * Runs the main map screen, where planes, ships, airports and ports are shown as markers and the
 * user can select, search, follow and save items as favorites. onCreate builds preferences, window
 * insets, the favorites manager, both photo pagers, the back handler and the settings launcher.
 * onResume makes sure the bundled airline and aircraft databases exist on disk, recreates the
 * network clients and calls resetView. The map arrives through onMapReady and setupMap, which
 * creates planeTracker, the field that isMapReady tests, plus the marker controllers. Network
 * replies come back through showResults, updateShipList, applyImages, applyImageList and
 * setShipPhotos, which check the current selection before binding photos, and most actions end in
 * refreshViews, which sets control visibility from the shared state fields.
 */
package eu.ralnenex.airtraffic;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import eu.ralnenex.airtraffic.io.AuthRkraftIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import retrofit2.Call;

import unnamed.ActionWrapper;
import unnamed.OnBackPressedHandler;
import unnamed.AircraftSighting;
import unnamed.AirportDbHelper;
import unnamed.ApiAvailability;
import unnamed.ApiClient;
import unnamed.ApiConstants;
import unnamed.AppPreferences;
import unnamed.Assertions;
import unnamed.TextHolder;
import unnamed.CallbackAdapter;
import unnamed.CameraIdleHolder;
import unnamed.ParcelReader;
import unnamed.ClickListener;
import unnamed.CodeTable;
import unnamed.CollectionUtils;
import unnamed.CompletionListener;
import unnamed.ConsentCallback;
import unnamed.ConsentBuilder;
import unnamed.ConsentLoader;
import unnamed.ConsentStatus;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import unnamed.PortStore;
import unnamed.DelayedAction;
import unnamed.EmptyList;
import unnamed.ErrorLogger;
import unnamed.MainThreadExecutor;
import unnamed.TaskFailedException;
import unnamed.Favorite;
import unnamed.FavoriteManager;
import unnamed.FavoritesRepository;
import unnamed.FlightInfoPanel;
import unnamed.Ship;
import unnamed.AdsManager;
import unnamed.HostActivity;
import unnamed.ImageCallback;
import unnamed.InAppReviewSession;
import unnamed.InsetsHelper;
import unnamed.ModernWindowController;
import unnamed.InsetsValues;
import unnamed.PlayCoreLogger;
import unnamed.LazyInitializer;
import unnamed.LocationExecutors;
import unnamed.LocationHandler;
import unnamed.AsyncResult;
import unnamed.LocationResultListener;
import unnamed.MapDelegate;
import unnamed.NamedLocation;
import unnamed.MapMarker;
import unnamed.MapOverlay;
import unnamed.MapReadyCallback;
import unnamed.MapReadyOwner;
import unnamed.MapRunnable;
import unnamed.MapSearchBackHandler;
import unnamed.MapsActivityObserver;
import unnamed.MapsCallbackStub;
import unnamed.MapsHolder;
import unnamed.MapsRequestCallback;
import unnamed.FlightClient;
import unnamed.MarkerController;
import com.google.android.gms.ads.MobileAds;
import unnamed.NavigationListener;
import unnamed.ShipListClient;
import unnamed.NetworkMonitor;
import unnamed.OnCompleteListener;
import unnamed.PagerDotsController;
import unnamed.PlaneMapManager;
import unnamed.PlayTask;
import androidx.preference.PreferenceManager;
import unnamed.RandomHolder;
import unnamed.RefreshTask;
import unnamed.RegisteredLauncher;
import unnamed.ResultContract;
import unnamed.ResultReceiverAdapter;
import unnamed.ReviewCompleteListener;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewFlow;
import unnamed.ReviewFlowListener;
import unnamed.ReviewInfo;
import unnamed.ReviewManagerHolder;
import unnamed.ReviewRequestTask;
import unnamed.ReviewService;
import unnamed.ReviewTaskListener;
import unnamed.SafeLazy;
import unnamed.SearchController;
import unnamed.ShipOverlay;
import unnamed.TrackPlayback;
import unnamed.ShipRefreshTask;
import unnamed.ShipSearchClient;
import unnamed.ShowResultsTask;
import unnamed.StepTask;
import unnamed.StringUtils;
import androidx.core.view.WindowCompat;
import unnamed.TaskRunnable;
import unnamed.ToastRunnable;
import unnamed.UiTask;
import unnamed.UserRegistrar;
import unnamed.VariantHolder;
import unnamed.ViewRunnable;
import unnamed.ViewUtils;
import unnamed.WindowInsetsBuilder;

public class MapsActivity extends HostActivity implements MapReadyCallback, MapOverlay, NavigationListener {

    /**
     * Photo pager for the selected plane; onCreate builds it with a final flag of true, and photo
     * results and configuration changes rebind it.
     */
    public PagerDotsController mapPagerMgr;
    public PagerDotsController shipPagerMgr;
    /**
     * Set in onConfigurationChanged to the opposite of isPortrait, so landscape mode turns it on.
     */
    public boolean singleLineCaptions;
    /**
     * Set in setupMap; while it is null, camera moves, location fetches and refreshPlanes do
     * nothing.
     */
    public ActionWrapper googleMap;
    public ActionWrapper auxMap;
    public AppPreferences prefStore;
    public FlightClient flightClient;
    public ApiClient imageLoader;
    public ShipSearchClient shipSearcher;
    public ShipListClient shipListClient;
    public AdsManager adsManager;
    public PlaneMapManager planeTracker;
    public MarkerController shipMarkers;
    /**
     * Created in onCreate for this activity; fetchLastLocation reads the last known position from
     * it.
     */
    public zzcg locationClient;
    public ActionWrapper airports;
    public VariantHolder aircraftIndex;
    public MarkerController airportMarkers;
    public MarkerController portMarkers;
    public TrackPlayback trackPlayback;
    /**
     * Read from the "try_counter" intent extra; a value of 2 or more doubles the startup delay in
     * onCreate.
     */
    public int tryCounter;
    /**
     * Each holder keeps a Handler in first, the posted runnable in second and this activity in
     * third; onPause and refreshPlanes use those slots to unpost the runnable.
     */
    public MapsHolder planeRefreshTask;
    public MapsHolder shipRefreshTask;
    public DrawerLayout drawerLayout;
    public AirportDbHelper airlineDb;
    public AirportDbHelper aircraftDb;
    /**
     * refreshViews returns at once while this is true; resetView, onPause and refreshPlanes set it
     * before they stop or restart a refresh task.
     */
    public boolean paused;
    public boolean searchPending;
    public Toast currentToast;
    /**
     * Counts delayed location retries from setupMap so that at most one is scheduled.
     */
    public int locationRetries;
    /**
     * When true, resetView and onPause skip checkRateAndReview; resetView clears it after its
     * check.
     */
    public boolean firstStart;
    public int selectionsSincePause;
    public FavoriteManager favoriteMgr;
    public PortStore portDb = new PortStore();
    public FavoritesRepository favoritesRepository;
    public long lastZoomHintTime;
    public RegisteredLauncher settingsLauncher;
    /**
     * Comes from ConsentLoader.isLargeScreen in onCreate; when true the startup delay is 3500 ms
     * rather than 2500 ms and requestTrack posts nothing.
     */
    public boolean useLongDelay;
    /**
     * Time of the last non-empty showResults; onLocationFound resets the zoom when it is null or
     * more than a minute old.
     */
    public Long lastLocationTime;

    /**
     * Each lazy holder builds its object on the first getValue through one initializer chosen by
     * the index; the getters below cast 0 to SearchController, 1 to NavigationView, 2 to
     * MapSearchBackHandler and 7 to NetworkMonitor, and other code casts 3 to ReviewManagerHolder,
     * 4 to FlightInfoPanel and 5 to ShipOverlay.
     */
    public final SafeLazy lazyPlaneOverlay = new SafeLazy(new LazyInitializer(this, 4));
    public final SafeLazy lazyShipOverlay = new SafeLazy(new LazyInitializer(this, 5));
    public final SafeLazy lazyCountryResolver = new SafeLazy(new LazyInitializer(this, 6));
    public boolean isPortrait = true;
    public final SafeLazy lazyNetworkMonitor = new SafeLazy(new LazyInitializer(this, 7));
    public final SafeLazy lazySearchController = new SafeLazy(new LazyInitializer(this, 0));
    public final SafeLazy lazyNavigationView = new SafeLazy(new LazyInitializer(this, 1));
    public final SafeLazy lazyFavoriteState = new SafeLazy(new LazyInitializer(this, 2));
    public final SafeLazy lazyReviewManager = new SafeLazy(new LazyInitializer(this, 3));
    /**
     * Updated in the constructor, onResume and at the end of onPause; checkRateAndReview measures
     * its one-minute gate from here.
     */
    public long lastResumeTime;

    public MapsActivity() {
        new Handler(Looper.getMainLooper());
        lastResumeTime = currentTime();
    }

    /**
     * Milliseconds since the epoch, read from a new Date on each call.
     */
    public static long currentTime() {
        return (new Date()).getTime();
    }

    /**
     * Request code 12345 is the same value onRequestPermissionsResult checks before it fetches the
     * location.
     */
    public static void requestLocationPermission(MapsActivity activity) {
        String perm = "android.permission.ACCESS_COARSE_LOCATION";
        activity.requestPermissions(new String[]{perm}, 12345);
    }

    /**
     * Opens the search UI: it clears the plane selection, cancels pending ads, marks the search
     * controller pending and resets it, focuses its input, then asks the flight client for
     * en-route data.
     */
    public final void startSearch() {
        PlaneMapManager tracker = planeTracker;
        if (tracker != null) {
            tracker.clearSelection();
        }

        AdsManager ads = adsManager;
        if (ads != null) {
            ads.cancelPending();
        }

        SearchController search = getSearchController();
        View searchView = search.searchInput;
        search.searchPending = true;
        search.reset();
        MapsActivity host = search.activity;

        // refreshViews errors are caught here and below so that the search can still open.
        try {
            host.refreshViews();
        } catch (Exception ignored) {
        }

        // The search input takes focus first so that the keyboard calls below work on the focused
        // view; with no focused view neither keyboard call runs.
        searchView.requestFocus();
        View currentFocus = host.getCurrentFocus();
        Object systemService = host.getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.getClass();
        InputMethodManager manager = (InputMethodManager) systemService;
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        if (currentFocus != null) {
            manager.showSoftInput(currentFocus, 0);
        }

        Objects.toString(search.lastQuery);

        FlightClient loader = host.flightClient;
        if (loader != null) {
            // The cached flight codes are semicolon-separated, and the request needs commas, so
            // "AB1;CD2" becomes "AB1,CD2" before enRoute is called with false.
            String codes = StringUtils.replaceChars(loader.dataStore.getFlightCache(), ";", ",");
            Call call = loader.service.enRoute(codes, false);
            Objects.toString(call.request());
            Objects.toString(call.request());
            call.enqueue(new MapsRequestCallback(loader, 1));
        }

        try {
            refreshViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * When the field is null, ParcelReader.throwUninitialized reports the given name, and the
     * throw null after it raises a NullPointerException if that call returns, so callers never get
     * null; the other field getters below follow the same pattern.
     */
    public final AirportDbHelper getAirlineDb() {
        AirportDbHelper helper = airlineDb;
        if (helper == null) {
            ParcelReader.throwUninitialized("airlineDb");
            throw null;
        }
        return helper;
    }

    public final ActionWrapper getAirports() {
        ActionWrapper wrapper = airports;
        if (wrapper == null) {
            ParcelReader.throwUninitialized("airports");
            throw null;
        }
        return wrapper;
    }

    public final DrawerLayout getDrawer() {
        DrawerLayout layout = drawerLayout;
        if (layout == null) {
            ParcelReader.throwUninitialized("drawer");
            throw null;
        }
        return layout;
    }

    public final FavoriteManager getFavoriteMgr() {
        FavoriteManager manager = favoriteMgr;
        if (manager == null) {
            ParcelReader.throwUninitialized("favoriteMgr");
            throw null;
        }
        return manager;
    }

    public final MapSearchBackHandler getBackHandler() {
        return (MapSearchBackHandler) lazyFavoriteState.getValue();
    }

    public final NavigationView getNavigationView() {
        return (NavigationView) lazyNavigationView.getValue();
    }

    public final NetworkMonitor getNetworkMonitor() {
        return (NetworkMonitor) lazyNetworkMonitor.getValue();
    }

    public final SearchController getSearchController() {
        return (SearchController) lazySearchController.getValue();
    }

    public final AppPreferences getPrefStore() {
        AppPreferences prefs = prefStore;
        if (prefs == null) {
            ParcelReader.throwUninitialized("state");
            throw null;
        }
        return prefs;
    }

    /**
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) only when coarse location has been
     * granted.
     */
    public final boolean hasLocationPermission() {
        return checkSelfPermission((new String[]{"android.permission.ACCESS_COARSE_LOCATION"})[0]) == 0;
    }

    /**
     * True when ParcelReader.isActive accepts planeTracker; otherwise true only if shipMarkers
     * exists and reports a selection.
     */
    public final boolean hasSelection() {
        if (!ParcelReader.isActive(planeTracker)) {
            MarkerController controller = shipMarkers;
            if (controller == null || !controller.hasSelection()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isMapUnavailable() {
        return !isMapReady();
    }

    /**
     * planeTracker is created in setupMap and cleared in onDestroy, so this is false before the
     * map arrives and after teardown.
     */
    public final boolean isMapReady() {
        return planeTracker != null;
    }

    /**
     * Reads the insets for mask 519 from the wrapper and copies only their top value into the
     * view's top margin, finding the view in group when one is given and in the whole activity
     * otherwise; the view's layout params must be MarginLayoutParams or the cast fails.
     */
    public final void setTopMargin(int id, WindowInsetsBuilder insetsWrapper, ViewGroup group) {
        InsetsValues insets = insetsWrapper.impl.getInsets(519);
        insets.getClass();
        View view;
        if (group == null) {
            view = findViewById(id);
        } else {
            view = group.findViewById(id);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;

        lp.topMargin = insets.top;

        view.setLayoutParams(lp);
    }

    /**
     * Posts a TaskRunnable for the plane id to the calling thread's looper; nothing is posted when
     * useLongDelay is set or the thread has no looper.
     */
    public final void requestTrack(String planeId) {
        if (!useLongDelay) {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                new Handler(looper).post(new TaskRunnable(7, this, planeId));
            }
        }
    }

    /**
     * Builds a camera position from the saved center and zoom with tilt and bearing of 0 and
     * applies it on the UI thread through UiTask 2; it does nothing before setupMap has stored the
     * map.
     */
    public final void moveCameraToLastKnown() {
        if (googleMap == null) {
            return;
        }

        LatLng center = getPrefStore().getCenter();
        getPrefStore().getZoom();
        center.toString();

        LatLng center2 = getPrefStore().getCenter();
        float savedZoom = getPrefStore().getZoom();
        CameraPosition pos = new CameraPosition(center2, savedZoom, 0.0F, 0.0F);

        runOnUiThread(new UiTask(2, this, pos));
    }

    /**
     * Saves the selected plane marker's position as the stored center, then moves the camera
     * there; with no selection or no marker it does nothing.
     */
    public final void centerOnSelectedPlane() {
        if (hasSelection()) {
            PlaneMapManager tracker = planeTracker;
            if (tracker != null) {
                MapMarker marker;
                if (tracker.selectedKey == null) {
                    marker = null;
                } else {
                    marker = tracker.getMarker(tracker.selectedKey);
                }
                if (marker != null) {
                    LatLng position;
                    try {
                        // Reading the position can throw RemoteException; that case and a null
                        // position both end the method without touching the saved center.
                        position = marker.delegate.zzj();
                        if (position == null) {
                            return;
                        }
                    } catch (RemoteException re) {
                        ErrorLogger.log(re);
                        return;
                    }
                    getPrefStore().saveLocation(position);
                    moveCameraToLastKnown();
                }
            }
        }
    }

    /**
     * Restarts normal map mode: it posts MapRunnable 0, moves the camera to the saved position,
     * replaces and restarts both refresh tasks, may run the review check, sets the home controls
     * and requests en-route data.
     */
    public final void resetView() {
        if (isMapUnavailable()) {
            return;
        }

        runOnUiThread(new MapRunnable(this, 0));
        moveCameraToLastKnown();

        // Holder index 7 carries a RefreshTask for planes and index 8 a ShipRefreshTask; any
        // runnable already in second is unposted and cleared before start() schedules it.
        MapsHolder planeTask = new MapsHolder(this, 7);
        planeRefreshTask = planeTask;
        paused = true;
        RefreshTask planeRunnable = (RefreshTask) planeTask.second;
        if (planeRunnable != null) {
            Handler handler = (Handler) planeTask.first;
            if (handler != null) {
                handler.removeCallbacks(planeRunnable);
            }
        }
        planeTask.second = null;
        planeTask.start();

        MapsHolder shipTask = new MapsHolder(this, 8);
        shipRefreshTask = shipTask;
        paused = true;
        ShipRefreshTask shipRunnable = (ShipRefreshTask) shipTask.second;
        if (shipRunnable != null) {
            Handler handler = (Handler) shipTask.first;
            if (handler != null) {
                handler.removeCallbacks(shipRunnable);
            }
        }
        shipTask.second = null;
        shipTask.start();

        // The first call after startup skips the review check; firstStart is cleared after the
        // check so later calls run it.
        if (!firstStart) {
            checkRateAndReview(false);
        }
        firstStart = false;

        // Shows the menu, zoom-out and find-me buttons and hides the home buttons, which
        // refreshViews shows again only when the map is ready and nothing is selected.
        ViewUtils.setVisible(this, R.id.btn_menu, true);
        ViewUtils.setVisible(this, R.id.zoom_out, true);
        ViewUtils.setVisible(this, R.id.home_buttons, false);
        ViewUtils.setVisible(this, R.id.find_me, true);

        FlightClient loader = flightClient;
        if (loader != null) {
            Call call = loader.service.enRoute();
            Objects.toString(call.request());
            call.enqueue(new MapsRequestCallback(loader, 0));
        }
    }

    /**
     * Shows photos for the selected plane: cached photos are bound straight to the pager,
     * otherwise an image request starts for its registration.
     */
    public final void loadPhotos() {
        if (!ParcelReader.isActive(planeTracker)) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker == null) {
            return;
        }

        String selectedKey = tracker.selectedKey;
        // getClass works as a null check here, so a null selectedKey throws a NullPointerException
        // before the lookup.
        selectedKey.getClass();
        AircraftSighting plane = tracker.getPlane(selectedKey);

        MapsHolder cachedImages = plane.photos;
        plane.toString();

        if (cachedImages != null) {
            PagerDotsController pager = mapPagerMgr;
            if (pager == null) {
                ParcelReader.throwUninitialized("pagerMgr");
                throw null;
            }
            pager.bindData(cachedImages);
            return;
        }

        String registration = plane.aircraftRegistration;
        if (registration != null) {
            ApiClient loader = imageLoader;
            // Registrations shorter than 3 characters send no request; for example "AB" is skipped
            // while "ABC" is looked up.
            if (loader != null && registration.length() >= 3) {
                Call call = loader.service.images(registration);
                Objects.toString(call.request());
                call.enqueue(new ImageCallback(registration, loader, call));
            }
        }
    }

    /**
     * Shows photos for the selected ship: cached photos are bound to the ship pager, otherwise a
     * search by ship name starts.
     */
    public final void loadShipPhotos() {
        MarkerController controller = shipMarkers;
        if (controller == null || !controller.hasSelection()) {
            return;
        }

        MarkerController controller2 = shipMarkers;
        if (controller2 == null) {
            return;
        }
        String key = (String) controller2.selectedKey;
        Ship item;
        if (key == null) {
            item = null;
        } else {
            item = (Ship) controller2.markers.get(key);
        }
        if (item == null) {
            return;
        }

        MapsHolder cachedPhotos = item.photos;
        if (cachedPhotos != null) {
            ((List) cachedPhotos.second).size();
        }
        item.toString();

        if (cachedPhotos != null) {
            PagerDotsController pager = shipPagerMgr;
            if (pager == null) {
                ParcelReader.throwUninitialized("shipPagerMgr");
                throw null;
            }
            pager.bindData(cachedPhotos);
            return;
        }

        ShipSearchClient searcher = shipSearcher;
        if (searcher != null) {
            String name = item.name;
            // Only names of 9 or more characters are searched; for example "SEA STAR" has 8 and
            // sends no request.
            if (name.length() >= 9) {
                Call call = searcher.service.search(name);
                Objects.toString(call.request());
                call.enqueue(new MapsHolder(name, searcher, call, 15));
            }
        }
    }

    /**
     * Handles the first image reply: a non-empty list for the still-selected registration is
     * stored in the photos holder's third slot, and then a search request for the same string
     * starts whenever it has at least 3 characters.
     */
    public final void applyImageList(String s, ArrayList list) {
        if (!ParcelReader.isActive(planeTracker)) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker == null) {
            return;
        }

        String selectedKey = tracker.selectedKey;
        selectedKey.getClass();
        AircraftSighting plane = tracker.getPlane(selectedKey);

        // The registration check drops replies for a plane that is no longer selected, and an
        // empty list leaves any stored photos as they are.
        if (!list.isEmpty() && s.equals(plane.aircraftRegistration)) {
            list.size();
            MapsHolder photos = plane.photos;
            if (photos == null) {
                photos = new MapsHolder(s, EmptyList.INSTANCE);
                plane.photos = photos;
            }
            photos.third = CollectionUtils.toMutableList(list);
        }

        ApiClient loader = imageLoader;
        if (loader != null && s.length() >= 3) {
            Call call = loader.service.search(s);
            Objects.toString(call.request());
            call.enqueue(new ImageCallback(loader, s, call));
        }
    }

    /**
     * Handles a photo list for the selected plane: it replaces the holder's second slot with a
     * mutable copy and binds it to the plane pager.
     */
    public final void applyImages(String s, ArrayList list) {
        if (!ParcelReader.isActive(planeTracker)) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker == null) {
            return;
        }

        String selectedKey = tracker.selectedKey;
        selectedKey.getClass();
        AircraftSighting plane = tracker.getPlane(selectedKey);

        plane.toString();
        // The reply is used only if it still matches the selected registration and does not start
        // with "F-W"; for example a reply for "F-WXYZ" is ignored.
        if (s.equals(plane.aircraftRegistration) && !StringUtils.startsWith(s, "F-W", false)) {
            MapsHolder photos = plane.photos;
            if (photos == null) {
                photos = new MapsHolder(s, EmptyList.INSTANCE);
                plane.photos = photos;
            }
            List newPhotos = CollectionUtils.toMutableList(list);
            photos.second = newPhotos;
            newPhotos.size();

            PagerDotsController pager = mapPagerMgr;
            if (pager == null) {
                ParcelReader.throwUninitialized("pagerMgr");
                throw null;
            }
            pager.bindData(photos);
        }
    }

    /** Called by the photo pagers after they bind new pages; nothing more to do here. */
    public void onPagesChanged() {
    }

    /**
     * Stores the photo holder on the selected ship and binds it to the ship pager, but only when
     * the name still matches the selected ship, so replies for a ship that is no longer selected
     * are dropped.
     */
    public final void setShipPhotos(String s, MapsHolder photos) {
        MarkerController controller = shipMarkers;
        if (controller == null || !controller.hasSelection()) {
            return;
        }

        MarkerController controller2 = shipMarkers;
        if (controller2 == null) {
            return;
        }
        String key = (String) controller2.selectedKey;
        Ship item;
        if (key == null) {
            item = null;
        } else {
            item = (Ship) controller2.markers.get(key);
        }
        if (item == null || !s.equals(item.name)) {
            return;
        }

        item.photos = photos;
        item.toString();

        PagerDotsController shipPager = shipPagerMgr;
        if (shipPager == null) {
            ParcelReader.throwUninitialized("shipPagerMgr");
            throw null;
        }
        shipPager.bindData(photos);
    }

    /**
     * Any exception from setupMap is swallowed, so a failure part way through leaves later fields
     * such as planeTracker unset and isMapReady false.
     */
    @Override
    public final void onMapReady(ActionWrapper map) {
        try {
            setupMap(map);
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves the position as the map center, writes a fixed zoom of 6.3500004 when the stored zoom
     * does not count as zoomed in, and then posts MapRunnable 3 to apply it.
     */
    public final void rememberLocation(LatLng position) {
        getPrefStore().saveLocation(position);

        AppPreferences prefs = getPrefStore();
        if (!prefs.isZoomedIn()) {
            prefs.editor.putFloat("zoom2", 6.3500004F).apply();
        }

        runOnUiThread(new MapRunnable(this, 3));
    }

    /**
     * Applies search results: it hides the progress indicator first, even for an empty list, then
     * hands the list to the plane tracker on the UI thread.
     */
    public final void showResults(List list, boolean didFind) {
        View progress = findViewById(R.id.progress);
        if (progress != null) {
            runOnUiThread(new ViewRunnable(progress, 0));
        }

        // An empty list returns before the markers, the toast and lastLocationTime are touched.
        if (list.isEmpty()) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker != null) {
            tracker.activity.runOnUiThread(new ShowResultsTask(tracker, list, didFind));
        }

        String foundStr = getResources().getString(R.string.planes);
        foundStr.getClass();

        TextHolder msgHolder = new TextHolder();
        msgHolder.text = "";

        // The toast text holder starts empty and ToastRunnable 1 fills and shows it with the plane
        // label.
        runOnUiThread(new ToastRunnable(this, msgHolder, foundStr, 1));

        lastLocationTime = currentTime();

        // While results are shown and a plane is selected, the camera follows that plane's marker
        // through UiTask 3.
        if (getBackHandler().showingResults && !isMapUnavailable() && googleMap != null && hasSelection()) {
            PlaneMapManager tracker2 = planeTracker;
            if (tracker2 != null) {
                MapMarker marker;
                if (tracker2.selectedKey == null) {
                    marker = null;
                } else {
                    marker = tracker2.getMarker(tracker2.selectedKey);
                }
                if (marker != null) {
                    LatLng pos;
                    try {
                        pos = marker.delegate.zzj();
                        if (pos == null) {
                            return;
                        }
                    } catch (RemoteException e) {
                        ErrorLogger.log(e);
                        return;
                    }
                    runOnUiThread(new UiTask(3, pos, this));
                }
            }
        }
    }

    /**
     * Vibrates and then sends a back press through the dispatcher, which reaches the
     * OnBackPressedHandler registered in onCreate.
     */
    public final void back(View v) {
        v.getClass();
        getPrefStore().vibrate();
        getBackDispatcher().onBackPressed();
    }

    public final void blacklist(View v) {
        getPrefStore().vibrate();
    }

    /**
     * Zoom and scroll gestures are off while search results are showing and on otherwise.
     */
    public final void updateMapUi() {
        ActionWrapper map = googleMap;
        if (map == null) {
            return;
        }

        map.getUiSettings().setZoomGesturesEnabled(!getBackHandler().showingResults);
        map.getUiSettings().setScrollGesturesEnabled(!getBackHandler().showingResults);
    }

    /**
     * With permission it may set the fixed zoom and then fetches the last location with animation;
     * without it, it asks for coarse location.
     */
    public final void centerOnUser(View v) {
        v.getClass();
        vibrate();

        if (hasLocationPermission()) {
            AppPreferences prefs = getPrefStore();
            if (!prefs.isZoomedIn()) {
                prefs.editor.putFloat("zoom2", 6.3500004F).apply();
            }
            getPrefStore().getZoom();
            fetchLastLocation(true);
            return;
        }
        requestLocationPermission(this);
    }

    /**
     * Merges ships into the ship markers keyed by name, so a ship with the same name replaces the
     * earlier entry.
     */
    public final void updateShipList(ArrayList list) {
        if (list.isEmpty()) {
            return;
        }

        MarkerController controller = shipMarkers;
        if (controller != null) {
            HashMap markers = controller.markers;
            for (Object element : list) {
                NamedLocation item = (Ship) element;
                markers.put(item.name, item);
            }
            markers.size();
        }

        String shipStr = getResources().getString(R.string.ships);
        shipStr.getClass();

        MarkerController controller2 = shipMarkers;
        if (controller2 != null) {
            int count = controller2.markers.size();
            MenuItem shipsItem = getNavigationView().getMenu().findItem(R.id.nav_ships);
            if (shipsItem != null) {
                // The drawer title shows at least 1, so 42 markers give "42 " followed by the
                // ships label.
                shipsItem.setTitle(Math.max(1, count) + " " + shipStr);
            }
        }
    }

    public final void doPlane(View v) {
        v.getClass();
        refreshPlanes();
    }

    public final void vibrate() {
        getPrefStore().vibrate();
    }

    public final void enterSearch(View v) {
        v.getClass();
        startSearch();
    }

    /**
     * A missing view is ignored; hidden views use GONE, so they also give up their layout space.
     */
    public final void setViewVisible(int id, boolean visible) {
        View v = findViewById(id);
        if (v == null) {
            return;
        }

        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the selected plane as a favorite at the top of the list, then hides the search panel,
     * clears the selection and opens the favorites view.
     */
    public final void favoriteAdd(View v) {
        ParcelReader.isActive(planeTracker);
        vibrate();

        if (!ParcelReader.isActive(planeTracker)) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker == null) {
            return;
        }

        String selectedKey = tracker.selectedKey;
        selectedKey.getClass();
        AircraftSighting selected = tracker.getPlane(selectedKey);

        try {
            Favorite fav = selected.toRecord();
            if (fav != null) {
                fav.toString();
                FavoriteManager favs = getFavoriteMgr();
                ArrayList favList = favs.items;
                // A favorite that is already in the list is not added again, but the panel still
                // closes and favorites still open.
                if (!favs.contains(fav)) {
                    favs.selectedIndex = 0;
                    favList.add(0, fav);
                    favs.activity.vibrate();
                    favs.listView.smoothScrollToPosition(0);
                    favs.refresh();
                    favs.prefs.saveFavorites(favList);
                }
                getBackHandler().hideSearchPanel();

                PlaneMapManager tracker2 = planeTracker;
                if (tracker2 != null) {
                    tracker2.clearSelection();
                }

                favoriteGo(null);
            }
        } catch (Exception e) {
            selected.toString();
        }
    }

    /**
     * Moves the selected favorite one place down and keeps it selected; for example with three
     * items and index 1 selected, items 1 and 2 swap and the index becomes 2, while index 2 (the
     * last) does nothing.
     */
    public final void favoriteDown(View v) {
        FavoriteManager favs = getFavoriteMgr();
        ArrayList list = favs.items;

        Integer currentIndex = favs.selectedIndex;
        if (currentIndex == null) {
            return;
        }

        int maxIdx = list.size() - 1;
        if (currentIndex.intValue() == maxIdx) {
            return;
        }

        favs.activity.vibrate();

        Integer i2 = favs.selectedIndex;
        i2.getClass();
        int from = i2;
        Integer i3 = favs.selectedIndex;
        i3.getClass();
        Collections.swap(list, from, i3.intValue() + 1);

        Integer newIdx = favs.selectedIndex;
        newIdx.getClass();
        favs.selectedIndex = newIdx.intValue() + 1;

        favs.refresh();

        // The reordered list is saved right away, so the new order survives a restart.
        favs.prefs.saveFavorites(list);
    }

    /**
     * Setting favoritesView to 2 switches to edit mode; refreshViews shows the edit panel for 2
     * and the plain favorites panel for 1.
     */
    public final void favoriteEdit(View v) {
        vibrate();
        MapSearchBackHandler favState = getBackHandler();
        favState.favoritesView = 2;
        favState.activity.getFavoriteMgr().refresh();
    }

    public final void favoriteGo(View v) {
        vibrate();

        // An empty favorites list shows a message and leaves the selection and panels as they are.
        if (((ArrayList) getFavoriteMgr().items).isEmpty()) {
            Toast toast = Toast.makeText(this, R.string.no_favorites, Toast.LENGTH_LONG);
            // The toast sits 200 px below the top.
            toast.setGravity(Gravity.TOP, 0, 200);
            toast.show();
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker != null) {
            tracker.clearSelection();
        }

        // The plane selection is cleared first so the favorites route is not drawn over a selected
        // plane.
        getBackHandler().loadFavoritesRoute(true);

        try {
            refreshViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes the selected favorite by index, clears the selection so no index points past the
     * end, and saves the list; it does nothing when nothing is selected.
     */
    public final void favoriteRemove(View v) {
        FavoriteManager favs = getFavoriteMgr();
        ArrayList items = favs.items;

        if (favs.selectedIndex == null) {
            return;
        }

        favs.activity.vibrate();

        Integer idx = favs.selectedIndex;
        idx.getClass();
        items.remove(idx.intValue());

        favs.selectedIndex = null;

        favs.refresh();

        favs.prefs.saveFavorites(items);
    }

    /**
     * Moves the selected favorite one place up; for example index 2 swaps with 1 and becomes 1,
     * while index 0 or no selection does nothing.
     */
    public final void favoriteUp(View v) {
        FavoriteManager favs = getFavoriteMgr();
        ArrayList items = favs.items;

        Integer selected = favs.selectedIndex;
        if (selected == null || selected.intValue() == 0) {
            return;
        }

        favs.activity.vibrate();

        Integer i1 = favs.selectedIndex;
        i1.getClass();
        int from = i1;
        Integer i3 = favs.selectedIndex;
        i3.getClass();
        Collections.swap(items, from, i3.intValue() - 1);

        Integer i5 = favs.selectedIndex;
        i5.getClass();
        favs.selectedIndex = i5.intValue() - 1;

        favs.refresh();

        favs.prefs.saveFavorites(items);
    }

    public final void menu(View v) {
        v.getClass();
        DrawerLayout layout = getDrawer();
        // 8388611 is Gravity.START, so the drawer opens from its start edge.
        layout.openDrawer(8388611);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);

        // Orientation 1 is portrait; this sets isPortrait and singleLineCaptions in opposite ways.
        this.isPortrait = configuration.orientation == 1;
        singleLineCaptions = !isPortrait;

        View planePanel = (ConstraintLayout) findViewById(R.id.view_pager_container);
        if (planePanel != null) {
            ViewGroup.LayoutParams params1 = planePanel.getLayoutParams();
            params1.getClass();
            LayoutParams params = (LayoutParams) params1;
            String dim1 = "W,1:3";
            // Portrait uses the ratio "W,2:3" and landscape "W,1:3" for the plane panel; the ship
            // panel gets the same value only when the plane panel was found.
            params.dimensionRatio = this.isPortrait ? "W,2:3" : "W,1:3";

            View shipPanel = (ConstraintLayout) findViewById(R.id.view_pager_container_ship);
            if (shipPanel != null) {
                ViewGroup.LayoutParams params2 = shipPanel.getLayoutParams();
                params2.getClass();
                ((LayoutParams) params2).dimensionRatio = this.isPortrait ? "W,2:3" : dim1;
            }
        }

        PagerDotsController pager = mapPagerMgr;
        if (pager == null) {
            ParcelReader.throwUninitialized("pagerMgr");
            throw null;
        }
        // Each pager is reset and then rebound with the current selection's photos, so an open
        // photo view survives rotation; both pagers must already exist from onCreate or this
        // throws.
        pager.reset();

        if (isMapReady()) {
            PlaneMapManager tracker = planeTracker;
            if (tracker != null) {
                AircraftSighting plane = tracker.getSelectedPlane();
                if (plane != null) {
                    PagerDotsController pager2 = mapPagerMgr;
                    if (pager2 == null) {
                        ParcelReader.throwUninitialized("pagerMgr");
                        throw null;
                    }
                    pager2.bindData(plane.photos);
                }
            }
        }

        PagerDotsController shipPager = shipPagerMgr;
        if (shipPager == null) {
            ParcelReader.throwUninitialized("shipPagerMgr");
            throw null;
        }
        shipPager.reset();

        if (isMapReady()) {
            MarkerController controller = shipMarkers;
            if (controller != null) {
                String key = (String) controller.selectedKey;
                Ship item;
                if (key == null) {
                    item = null;
                } else {
                    item = (Ship) controller.markers.get(key);
                }
                if (item != null) {
                    PagerDotsController shipPager2 = shipPagerMgr;
                    if (shipPager2 == null) {
                        ParcelReader.throwUninitialized("shipPagerMgr");
                        throw null;
                    }
                    shipPager2.bindData(item.photos);
                }
            }
        }

        try {
            refreshViews();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // Used only as the code in the review failure message built below when no review
            // service is present.
            Integer errorCode = -1;
            tryCounter = getIntent().getIntExtra("try_counter", 0);

            super.onCreate(bundle);

            MobileAds.initialize(this);
            currentTime();

            try {
                ConsentLoader loader = new ConsentLoader(this);
                Objects.toString((ConsentStatus) loader.status);
                loader.toString();
                // If the consent loader throws, useLongDelay stays false and startup goes on with
                // the short delay.
                useLongDelay = loader.isLargeScreen();
            } catch (Exception ignored) {
            }

            prefStore = new AppPreferences(this);

            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            getPrefStore().versionName = version;

            // The window draws behind the system bars; the insets listener applied to the root
            // below supplies the padding and margins.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            // On API 35 and above a ModernWindowController sets the status bar appearance,
            // otherwise a MapReadyOwner does; both turn light status bars off.
            VariantHolder controller = new VariantHolder(decorView);
            (Build.VERSION.SDK_INT >= 35
                    ? new ModernWindowController(window, controller)
                    : new MapReadyOwner(window, controller)).setLightStatusBars(false);

            currentTime();
            setContentView(R.layout.activity_maps);
            currentTime();

            ViewGroup container = (ViewGroup) findViewById(R.id.maps_root);
            MapsActivityObserver insetsListener = new MapsActivityObserver(this);
            InsetsHelper.apply(container, insetsListener);

            // The progress view spins with an infinite animation until showResults hides it.
            View progress = findViewById(R.id.progress);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
                View progress2 = findViewById(R.id.progress);
                if (progress2 != null) {
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.spin);
                    anim.setRepeatCount(Animation.INFINITE);
                    progress2.startAnimation(anim);
                }
            }

            View drawerView = findViewById(R.id.drawer_layout);
            drawerView.getClass();
            drawerLayout = (DrawerLayout) drawerView;

            getNavigationView().setNavigationItemSelectedListener(this);
            getNavigationView().setItemIconTintList(null);

            View returnIcon = findViewById(R.id.return_icon);
            if (returnIcon != null) {
                returnIcon.setOnClickListener(new ClickListener(this, 0));
            }

            View refresh = findViewById(R.id.geo);
            if (refresh != null) {
                refresh.setOnClickListener(new ClickListener(this, 1));
            }

            // The startup delay is 2500 ms, or 3500 ms when useLongDelay is set, and it doubles
            // once try_counter is 2 or more; for example a large screen on the second try waits
            // 7000 ms before DelayedAction 12 runs.
            int delay;
            if (useLongDelay) {
                delay = 3500;
            } else {
                delay = 2500;
            }
            if (tryCounter >= 2) {
                delay *= 2;
            }

            locationClient = new zzcg(this);

            Looper looper = Looper.myLooper();
            if (looper != null) {
                new Handler(looper).postDelayed(new DelayedAction(this, 12), delay);
            }

            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(null);
            }

            ApiAvailability api = ApiAvailability.INSTANCE;
            int code = api.checkAvailability(this, ApiConstants.MIN_VERSION);
            // Any non-zero availability code ends onCreate early: codes 1, 2, 3 and 9 first show
            // an error dialog with request code 9000, other codes just finish, and nothing after
            // this point (airports, databases, favorites, pagers, back handler, launcher) is set
            // up.
            if (code != 0) {
                if (code != 1 && code != 2 && code != 3 && code != 9) {
                    finish();
                } else {
                    Dialog errDialog = api.getErrorDialog(this, code, 9000, null);
                    if (errDialog != null) {
                        errDialog.show();
                    }
                }
                finish();
                return;
            }

            // The airports and aircraft index are parsed from raw resources on the main thread
            // during startup.
            airports = new ActionWrapper(Objects.requireNonNull(getResources().openRawResource(R.raw.airports)));
            ((HashMap) getAirports().target).size();

            InputStream aircraftStream = getResources().openRawResource(R.raw.aircraftindex);
            (aircraftIndex = new VariantHolder(Objects.requireNonNull(aircraftStream), 2)).entries.size();

            // Helper 1 backs the airline table and helper 0 the aircraft table, as onResume's row
            // checks show.
            airlineDb = new AirportDbHelper(this, 1);
            aircraftDb = new AirportDbHelper(this, 0);

            MenuItem versionItem = getNavigationView().getMenu().findItem(R.id.version);
            if (versionItem != null) {
                versionItem.setTitle("v25.0");
            }

            // Starts an in-app review request at startup: with no review service a PlayTask is
            // failed right away with status -1, otherwise a request task is posted to the
            // service's handler; either way CompletionListener 5 on the review holder gets the
            // outcome.
            Object[] args = new Object[1];
            ReviewManagerHolder reviewHolder = (ReviewManagerHolder) lazyReviewManager.getValue();
            InAppReviewSession session = (InAppReviewSession) reviewHolder.helper.session;
            args[0] = session.packageName;
            PlayCoreLogger logger = InAppReviewSession.LOGGER;
            logger.log("requestInAppReview (%s)", args);

            ReviewService service = session.reviewService;
            PlayTask task;
            if (service == null) {
                Object[] empty = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    PlayCoreLogger.logWithTag(logger.tag, "Play Store app is either not installed or not the official version", empty);
                }

                Locale locale = Locale.getDefault();
                HashMap messages = ReviewErrorCodes.MESSAGES;
                String resultMsg = String.format(locale, "Review Error(%d): %s", errorCode,
                        !messages.containsKey(errorCode) ? ""
                        : (String) messages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ReviewErrorCodes.CODES.get(errorCode) + ")");
                Status status = new Status(-1, resultMsg, null, null);
                TaskFailedException failure = new TaskFailedException(status);
                task = new PlayTask();
                task.setException(failure);
            } else {
                ReviewTaskListener dispatcher = new ReviewTaskListener();
                ReviewCompleteListener doAfter = new ReviewCompleteListener(session, dispatcher, dispatcher);
                ReviewRequestTask runReview = new ReviewRequestTask(service, dispatcher, dispatcher, doAfter);
                service.getHandler().post(runReview);
                task = dispatcher.task;
            }

            task.getClass();
            task.addOnCompleteListener(new CompletionListener(reviewHolder, 5));

            favoriteMgr = new FavoriteManager(this);
            favoritesRepository = new FavoritesRepository(this);

            View pagerView = findViewById(R.id.view_pager);
            pagerView.getClass();
            ViewPager pPager = (ViewPager) pagerView;
            View dotsView = findViewById(R.id.dots);
            dotsView.getClass();
            DotsIndicator pDots = (DotsIndicator) dotsView;
            View pContainerView = findViewById(R.id.view_pager_container);
            pContainerView.getClass();
            ConstraintLayout pContainer = (ConstraintLayout) pContainerView;
            View statusView = findViewById(R.id.vp_title);
            statusView.getClass();
            TextView pStatus = (TextView) statusView;
            View retryView = findViewById(R.id.vp_subtitle);
            retryView.getClass();
            TextView pRetry = (TextView) retryView;
            // Both pagers are built from their own pager, dots, container, title and subtitle
            // views; the last flag is true for the plane pager and false for the ship pager.
            mapPagerMgr = new PagerDotsController(this, pPager, pDots, pContainer, pStatus, pRetry, true);

            View shipPagerView = findViewById(R.id.view_pager_ship);
            shipPagerView.getClass();
            ViewPager sPager = (ViewPager) shipPagerView;
            View shipDotsView = findViewById(R.id.dots_ship);
            shipDotsView.getClass();
            DotsIndicator sDots = (DotsIndicator) shipDotsView;
            View shipContainerView = findViewById(R.id.view_pager_container_ship);
            shipContainerView.getClass();
            ConstraintLayout sContainer = (ConstraintLayout) shipContainerView;
            View shipStatusView = findViewById(R.id.vp_title_ship);
            shipStatusView.getClass();
            TextView sStatus = (TextView) shipStatusView;
            View shipRetryView = findViewById(R.id.vp_subtitle_ship);
            shipRetryView.getClass();
            TextView sRetry = (TextView) shipRetryView;
            shipPagerMgr = new PagerDotsController(this, sPager, sDots, sContainer, sStatus, sRetry, false);

            ((ImageView) findViewById(R.id.crosshair)).setVisibility(View.INVISIBLE);

            // Back presses go through OnBackPressedHandler 3, the same dispatcher that back(View)
            // uses.
            getBackDispatcher().addCallback(this, new OnBackPressedHandler(this, 3));

            ResultContract contract = new ResultContract(1);
            MapsActivityObserver settingsCb = new MapsActivityObserver(this);
            String key = "activity_rq#" + nextRequestCode.getAndIncrement();
            // Registers the settings launcher under a key made unique by the shared request
            // counter, so its result goes to MapsActivityObserver even after the activity is
            // recreated.
            settingsLauncher = resultRegistry.register(key, this, contract, settingsCb);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged, so checked exceptions such as a
            // failed package lookup leave onCreate without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Tears down before super.onDestroy: it cancels the active flight call, drops the network
     * clients, clears all marker maps and the map, and nulls planeTracker so isMapReady turns
     * false.
     */
    @Override
    public final void onDestroy() {
        FlightClient loader = flightClient;
        if (loader != null) {
            Call call = loader.activeCall;
            if (call != null) {
                call.cancel();
            }
        }
        flightClient = null;
        imageLoader = null;
        shipSearcher = null;

        PlaneMapManager tracker = planeTracker;
        if (tracker != null) {
            // The plane and marker maps are cleared while holding the lock on tracker.planes, so
            // code that synchronizes on the same map never sees them half cleared.
            synchronized (tracker.planes) {
                tracker.planes.clear();
                tracker.markers.clear();
            }
        }
        planeTracker = null;

        MarkerController airMc = airportMarkers;
        if (airMc != null) {
            airMc.markers.clear();
            airMc.overlays.clear();
            airMc.markers.size();
        }

        MarkerController portMc = portMarkers;
        if (portMc != null) {
            HashMap markers = portMc.markers;
            markers.clear();
            portMc.overlays.clear();
            markers.size();
        }

        MarkerController shipMc = shipMarkers;
        if (shipMc != null) {
            shipMc.overlays.clear();
            shipMc.markers.clear();
        }
        shipMarkers = null;
        adsManager = null;

        ActionWrapper map = googleMap;
        if (map != null) {
            map.clear();
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        item.toString();
        // Only the return icon item has its own action; every item is then passed to the
        // superclass.
        if (item.getItemId() == R.id.return_icon) {
            refreshPlanes();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops background work while the screen is hidden: it leaves search mode, unposts both
     * refresh runnables, stops track playback, closes both databases and cancels any toast.
     */
    @Override
    public final void onPause() {
        SearchController search = getSearchController();
        search.flightApi.getClass();
        search.showResults(null);

        if (getBackHandler().showingResults) {
            getBackHandler().exitSearch();
        }

        // paused is set through the holder's third slot, which is this activity, so refreshViews
        // stays idle until a refresh restarts.
        MapsHolder planeTask = planeRefreshTask;
        if (planeTask != null) {
            ((MapsActivity) planeTask.third).paused = true;
            RefreshTask runnable = (RefreshTask) planeTask.second;
            if (runnable != null) {
                Handler handler = (Handler) planeTask.first;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            planeTask.second = null;
        }

        MapsHolder shipTask = shipRefreshTask;
        if (shipTask != null) {
            ((MapsActivity) shipTask.third).paused = true;
            ShipRefreshTask runnable = (ShipRefreshTask) shipTask.second;
            if (runnable != null) {
                Handler handler = (Handler) shipTask.first;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            shipTask.second = null;
        }

        TrackPlayback playback = trackPlayback;
        if (playback != null) {
            playback.stop();
        }

        if (!firstStart) {
            checkRateAndReview(false);
            getSearchController().reset();
        }

        selectionsSincePause = 0;

        FlightInfoPanel panel = (FlightInfoPanel) lazyPlaneOverlay.getValue();
        if (panel != null) {
            try {
                panel.refresh();
            } catch (Exception ignored) {
            }
        }

        if (airlineDb != null) {
            getAirlineDb().close();
        }

        SQLiteOpenHelper helper = aircraftDb;
        if (helper != null) {
            if (helper == null) {
                ParcelReader.throwUninitialized("aircraftDb");
                throw null;
            }
            helper.close();
        }

        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = null;

        super.onPause();
        // lastResumeTime is also stamped when pausing, so the one-minute review gate counts from
        // the latest pause or resume.
        lastResumeTime = currentTime();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        permissions.getClass();
        results.getClass();
        // Only the request from requestLocationPermission is handled, and only when permission is
        // now granted; the fetch runs without animation.
        if (requestCode == 12345 && hasLocationPermission()) {
            fetchLastLocation(false);
        }
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /**
     * Each resume registers the user when no "uuid" is stored, requests the server time, makes
     * sure both bundled databases exist, recreates the network clients and restarts the map view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        currentTime();
        lastResumeTime = currentTime();

        UserRegistrar registrar = new UserRegistrar(this);
        String uuid = getPrefStore().preferences.getString("uuid", null);

        AuthRkraftIO.Service service = registrar.service;
        if (uuid == null) {
            Call auth = service.register();
            Objects.toString(auth.request());
            auth.enqueue(new ConsentBuilder(registrar, 5));
        }

        Call timeCall = service.time();
        Objects.toString(timeCall.request());
        timeCall.enqueue(new CallbackAdapter(registrar, 4));

        AirportDbHelper airlines = getAirlineDb();
        MapsActivity owner = airlines.activity;
        File dbFile = owner.getDatabasePath(airlines.getDatabaseName());
        // The airline database is copied from the raw resource when its file is missing or the
        // "airline" table has no rows; the helper is closed first so the file is not open while it
        // is overwritten.
        if (!dbFile.exists() || DatabaseUtils.queryNumEntries(airlines.getReadableDatabase(), "airline") == 0L) {
            airlines.close();
            // Copy failures are swallowed, and the open call below still runs.
            try {
                File dbPath = owner.getDatabasePath(airlines.getDatabaseName());
                if (dbPath != null) {
                    dbPath.toString();
                    File parent = dbPath.getParentFile();
                    if (parent != null) {
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        parent.setWritable(true);
                        if (!dbPath.exists()) {
                            dbPath.createNewFile();
                        }
                        dbPath.setWritable(true);
                        InputStream rawAirlines = owner.getResources().openRawResource(R.raw.airlines);
                        rawAirlines.getClass();
                        try (rawAirlines; FileOutputStream out = new FileOutputStream(dbPath)) {
                            ViewUtils.copyStream(rawAirlines, out);
                            out.flush();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // CREATE_IF_NECESSARY makes the open creates an empty file if the copy left
        // none.
        SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY).close();

        AirportDbHelper aircraft = aircraftDb;
        if (aircraft == null) {
            ParcelReader.throwUninitialized("aircraftDb");
            throw null;
        }
        MapsActivity owner2 = aircraft.activity;
        File dbFile2 = owner2.getDatabasePath(aircraft.getDatabaseName());
        // Same check and copy as above for the aircraft database, using the "aircraft" table and
        // its own raw resource.
        if (!dbFile2.exists() || DatabaseUtils.queryNumEntries(aircraft.getReadableDatabase(), "aircraft") == 0L) {
            aircraft.close();
            try {
                File dbPath = owner2.getDatabasePath(aircraft.getDatabaseName());
                if (dbPath != null) {
                    dbPath.toString();
                    File parent = dbPath.getParentFile();
                    if (parent != null) {
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        parent.setWritable(true);
                        if (!dbPath.exists()) {
                            dbPath.createNewFile();
                        }
                        dbPath.setWritable(true);
                        InputStream rawAircraft = owner2.getResources().openRawResource(R.raw.aircraft);
                        rawAircraft.getClass();
                        try (rawAircraft; FileOutputStream out = new FileOutputStream(dbPath)) {
                            ViewUtils.copyStream(rawAircraft, out);
                            out.flush();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        SQLiteDatabase.openDatabase(dbFile2.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY).close();

        // The clients are rebuilt on every resume because onDestroy nulls them.
        flightClient = new FlightClient(this);
        imageLoader = new ApiClient(this);
        shipSearcher = new ShipSearchClient(this);
        shipListClient = new ShipListClient(this);

        resetView();

        NetworkInfo active = getNetworkMonitor().connectivityManager.getActiveNetworkInfo();
        // With no active network, or one that is neither connected nor connecting, StepTask 12 on
        // the network monitor runs on the UI thread.
        if (active != null ? !active.isConnectedOrConnecting() : true) {
            NetworkMonitor monitor = getNetworkMonitor();
            monitor.activity.runOnUiThread(new StepTask(monitor, 12));
        }

        Configuration config = getResources().getConfiguration();
        config.getClass();
        // Reapplies the current configuration so panel ratios and pagers match the orientation
        // after returning.
        onConfigurationChanged(config);

        // A favorites view that was open before the pause (1 or 2) is opened again.
        if (getBackHandler().favoritesView >= 1) {
            favoriteGo(null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The default network callback is registered here and unregistered in onStop, so it is
        // active only while the activity is started.
        NetworkMonitor monitor = getNetworkMonitor();
        monitor.connectivityManager.registerDefaultNetworkCallback(monitor.networkCallback);
    }

    @Override
    public final void onStop() {
        NetworkMonitor monitor = getNetworkMonitor();
        monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback);
        super.onStop();
    }

    /**
     * Clears all selection state and refreshes the views; only when reminder is true does it go on
     * to the rate prompt and the in-app review.
     */
    public final void checkRateAndReview(boolean reminder) {
        if (isMapUnavailable()) {
            return;
        }

        getBackHandler().hideSearchPanel();

        PlaneMapManager tracker = planeTracker;
        if (tracker != null) {
            tracker.clearSelection();
        }

        MarkerController shipController = shipMarkers;
        if (shipController != null) {
            shipController.clearSelection();
        }

        PagerDotsController pager = mapPagerMgr;
        if (pager == null) {
            ParcelReader.throwUninitialized("pagerMgr");
            throw null;
        }
        pager.reset();

        PagerDotsController shipPager = shipPagerMgr;
        if (shipPager == null) {
            ParcelReader.throwUninitialized("shipPagerMgr");
            throw null;
        }
        shipPager.reset();

        searchPending = false;

        try {
            refreshViews();
        } catch (Exception ignored) {
        }

        if (!reminder) {
            return;
        }

        currentTime();
        // The launch count grows only on calls made more than 60000 ms (one minute) after
        // lastResumeTime, and nothing is counted after "dont_show_again" is set.
        if (currentTime() - lastResumeTime > 60000L) {
            SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
            if (!prefs1.getBoolean("dont_show_again", false)) {
                SharedPreferences.Editor editor = prefs1.edit();

                long launches = prefs1.getLong("launch_count", 0L) + 1L;
                editor.putLong("launch_count", launches);

                long firstLaunch = prefs1.getLong("date_first_launch", 0L);
                // The first counted call stores its own time as the first launch, so the three-day
                // wait starts there.
                if (firstLaunch == 0L) {
                    firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_first_launch", firstLaunch);
                }
                editor.apply();

                // Prompt once enough launches and three days have passed
                if (launches >= 6L && System.currentTimeMillis() >= firstLaunch + 259200000L) {
                    startActivity(new Intent(this, RateActivity.class));
                    return;
                }
            }
        }

        ReviewManagerHolder helper = (ReviewManagerHolder) lazyReviewManager.getValue();
        ReviewInfo info = helper.reviewInfo;
        if (info != null) {
            // nextFloat is in [0, 1), so the review flow starts on about 30% of calls that reach
            // here with cached review info.
            if (RandomHolder.DEFAULT.getRandom().nextFloat() < 0.3) {
                MapReadyOwner owner = helper.helper;
                Activity activity = helper.activity;
                ReviewFlow flow = (ReviewFlow) info;

                PlayTask task;
                // A skipped flow completes at once with a null result; otherwise the Play Core
                // wrapper activity is launched with the confirmation intent, current window flags
                // and a result receiver that completes the listener's task.
                if (flow.skipFlow) {
                    task = new PlayTask();
                    task.setResult(null);
                } else {
                    Intent stub = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    stub.putExtra("confirmation_intent", flow.confirmationIntent);
                    stub.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

                    ReviewTaskListener listener = new ReviewTaskListener();
                    Handler localHandler = (Handler) owner.handler;
                    stub.putExtra("result_receiver", new ResultReceiverAdapter(localHandler, listener));

                    activity.startActivity(stub);
                    task = listener.task;
                }

                task.getClass();
                task.addOnCompleteListener(new ReviewFlowListener(21));
            }
        }
    }

    /**
     * Resets the zoom to 6.3 when no results time is recorded or it is over 60000 ms old, saves
     * the position as the center and applies it through MapRunnable 2.
     */
    public final void onLocationFound(LatLng position) {
        getPrefStore().getZoom();

        Long last = this.lastLocationTime;
        if (last != null) {
            long mark = last;
            if (currentTime() - mark > 60000L) {
                getPrefStore().editor.putFloat("zoom2", 6.3F).apply();
            }
        } else {
            getPrefStore().editor.putFloat("zoom2", 6.3F).apply();
        }

        getPrefStore().saveLocation(position);
        getPrefStore().getZoom();

        runOnUiThread(new MapRunnable(this, 2));
    }

    /**
     * Needs both the map and location permission; plane and ship selections are cleared first so
     * the camera is not pulled back to a selected item.
     */
    public final void fetchLastLocation(boolean animate) {
        if (googleMap == null || !hasLocationPermission()) {
            return;
        }

        PlaneMapManager tracker = planeTracker;
        if (tracker != null && tracker.hasSelection()) {
            PlaneMapManager tracker2 = planeTracker;
            if (tracker2 != null) {
                tracker2.clearSelection();
            }
            try {
                refreshViews();
            } catch (Exception ignored) {
            }
        }

        MarkerController controller = shipMarkers;
        if (controller != null && controller.hasSelection()) {
            MarkerController controller2 = shipMarkers;
            if (controller2 != null) {
                controller2.clearSelection();
            }
            try {
                refreshViews();
            } catch (Exception ignored) {
            }
        }

        zzcg client = locationClient;
        if (client != null) {
            // The handler is attached as a listener on the main-thread executor, and the task
            // queue is flushed after the add.
            AsyncResult lastLocation = client.getLastLocation();
            if (lastLocation != null) {
                LocationHandler callbackHandler = new LocationHandler(animate, this);
                CompletionListener listener = new CompletionListener(callbackHandler, 3);
                PlayTask resultTask = (PlayTask) lastLocation;
                MainThreadExecutor executor = LocationExecutors.MAIN_EXECUTOR;
                LocationResultListener resultListener = new LocationResultListener((Executor) executor, (OnCompleteListener) listener);
                resultTask.listenerQueue.add(resultListener);
                resultTask.flush();
            }
        }
    }

    /**
     * Marks the details as expanded, opens the search panel in that state and refreshes the views.
     */
    public final void viewMore(View v) {
        MapSearchBackHandler favState = getBackHandler();
        MapsActivity activity = favState.activity;
        activity.vibrate();
        favState.detailsExpanded = true;
        favState.setSearchPanelExpanded(true);

        try {
            activity.refreshViews();
        } catch (Exception ignored) {
        }
    }

    public final void onMenuItemClicked(int itemId) {
        if (itemId == R.id.search) {
            startSearch();
            try {
                refreshViews();
            } catch (Exception ignored) {
            }
        } else if (itemId == R.id.rate) {
            startActivity(new Intent(this, RateActivity.class));
        } else if (itemId == R.id.about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (itemId == R.id.settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            AdsManager ads = adsManager;
            // Settings is told whether ads are ready, and false is sent when no ads manager
            // exists.
            settingsIntent.putExtra("admgr_is_ok", ads != null ? ads.adsReady : false);

            RegisteredLauncher launcher = settingsLauncher;
            if (launcher == null) {
                ParcelReader.throwUninitialized("settingsLauncher");
                throw null;
            }
            launcher.launch(settingsIntent);
        } else if (itemId == R.id.share) {
            Intent send = new Intent();
            send.setAction("android.intent.action.SEND");
            send.putExtra("android.intent.extra.TEXT", "https://www.app.example/airtraffic.html");
            send.setType("text/plain");
            startActivity(Intent.createChooser(send, getResources().getText(R.string.share_title)));
        } else if (itemId == R.id.center_on_me) {
            // Same path as centerOnUser: the fixed zoom and an animated fetch with permission, a
            // permission request without it.
            if (hasLocationPermission()) {
                AppPreferences prefs = getPrefStore();
                if (!prefs.isZoomedIn()) {
                    prefs.editor.putFloat("zoom2", 6.3500004F).apply();
                }
                getPrefStore().getZoom();
                fetchLastLocation(true);
            } else {
                requestLocationPermission(this);
            }
        } else if (itemId == R.id.favorites) {
            favoriteGo(null);
        } else if (itemId == R.id.privacy_settings) {
            AdsManager ads = adsManager;
            if (ads != null) {
                zzj consentInformation = (zzj) ads.consentHelper.consentInformation;
                if (consentInformation == null) {
                    ParcelReader.throwUninitialized("consentInformation");
                    throw null;
                }
                consentInformation.getPrivacyOptionsRequirementStatus();
            }

            ConsentCallback callback = new ConsentCallback(0);
            zza.zza(this).zzc().zze(this, callback);
        }
        // The drawer closes after any item, including ids not listed above.
        getDrawer().closeDrawers();
    }

    /**
     * Configures a newly ready map: it stores and clears the map, sets its type, sends delegate
     * transactions, installs listeners, builds the plane, ship, airport and port managers, wires
     * the overlays and moves to the saved center.
     */
    public final void setupMap(ActionWrapper map) {
        com.google.android.gms.internal.maps.zza delegate = (MapDelegate) map.target;
        Objects.toString(map);
        googleMap = map;

        try {
            map.clear();
        } catch (Exception ignored) {
        }

        // The map type comes from the "map-type" preference and is 3 when unset.
        map.setMapType(getPrefStore().preferences.getInt("map-type", 3));
        getPrefStore().preferences.getInt("map-type", 3);

        // Raw binder transactions on the map delegate
        try {
            Parcel parcel = delegate.zza();
            parcel.writeInt(0);
            // A RemoteException in any delegate transaction is logged and ends setup, leaving
            // every later step, including planeTracker creation, undone.
            delegate.zzc(18, parcel);
        } catch (RemoteException re) {
            ErrorLogger.log(re);
            return;
        }

        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().applyDefaults();

        try {
            Parcel parcel = delegate.zza();
            parcel.writeFloat(2.6F);
            delegate.zzc(92, parcel);
        } catch (RemoteException re) {
            ErrorLogger.log(re);
            return;
        }

        map.setOnCameraIdleListener(new CameraIdleHolder(this, map));

        CallbackAdapter clickHandler = new CallbackAdapter(this, 15);
        try {
            MapsCallbackStub stub = new MapsCallbackStub(map, clickHandler);
            Parcel parcel = delegate.zza();
            zzc.zzg(parcel, stub);
            delegate.zzc(30, parcel);
        } catch (RemoteException re) {
            ErrorLogger.log(re);
            return;
        }

        // When the stored zoom is above 4.4 but does not count as zoomed in, the fixed zoom is
        // written.
        if (getPrefStore().getZoom() > 4.4) {
            AppPreferences prefs = getPrefStore();
            if (!prefs.isZoomedIn()) {
                prefs.editor.putFloat("zoom2", 6.3500004F).apply();
            }
            getPrefStore().getZoom();
            getPrefStore().isZoomedIn();
        }

        // Creating planeTracker makes isMapReady true; ship, airport and port controllers use
        // kinds 2, 0 and 1.
        planeTracker = new PlaneMapManager(this, map, getSearchController());
        shipMarkers = new MarkerController(this, map, 2);
        airportMarkers = new MarkerController(this, map, 0);
        portMarkers = new MarkerController(this, map, 1);

        MapsHolder clicks = new MapsHolder(this, 5);
        try {
            MapsCallbackStub markerStub = new MapsCallbackStub(map, clicks);
            Parcel parcel = delegate.zza();
            zzc.zzg(parcel, markerStub);
            delegate.zzc(33, parcel);
        } catch (RemoteException re) {
            ErrorLogger.log(re);
            return;
        }

        MapsActivityObserver loadedCallback = new MapsActivityObserver(this);
        try {
            MapsCallbackStub loadStub = new MapsCallbackStub(map, loadedCallback);
            Parcel parcel = delegate.zza();
            zzc.zzg(parcel, loadStub);
            delegate.zzc(32, parcel);
        } catch (RemoteException re) {
            ErrorLogger.log(re);
            return;
        }

        // Both overlays get their managers only here, so their refresh before setupMap runs has no
        // manager to read.
        FlightInfoPanel overlay = (FlightInfoPanel) lazyPlaneOverlay.getValue();
        PlaneMapManager tracker = planeTracker;
        tracker.getClass();
        overlay.getClass();
        overlay.manager = tracker;
        new CodeTable(overlay.activity);

        ShipOverlay shipOverlay = (ShipOverlay) lazyShipOverlay.getValue();
        MarkerController controller = shipMarkers;
        controller.getClass();
        shipOverlay.getClass();
        shipOverlay.controller = controller;

        resetView();
        onLocationFound(getPrefStore().getCenter());

        // Until "got-ever_location" is set, the location is fetched when allowed; otherwise
        // MapRunnable 1 is retried once after 15000 ms, with locationRetries stopping later
        // retries.
        if (!getPrefStore().preferences.getBoolean("got-ever_location", false)) {
            if (hasLocationPermission()) {
                fetchLastLocation(false);
            } else {
                int retries = this.locationRetries;
                if (retries < 1) {
                    this.locationRetries = retries + 1;
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        new Handler(looper).postDelayed(new MapRunnable(this, 1), 15000L);
                    }
                }
            }
        }
    }

    /**
     * Writes the fixed zoom, posts MapRunnable 4 and restarts an existing plane refresh task;
     * nothing happens before the map is ready.
     */
    public final void refreshPlanes() {
        if (googleMap == null) {
            return;
        }

        getPrefStore().getZoom();
        getPrefStore().editor.putFloat("zoom2", 6.3500004F).apply();

        runOnUiThread(new MapRunnable(this, 4));

        MapsHolder planeTask = planeRefreshTask;
        if (planeTask != null) {
            ((MapsActivity) planeTask.third).paused = true;
            RefreshTask runnable = (RefreshTask) planeTask.second;
            if (runnable != null) {
                Handler handler = (Handler) planeTask.first;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
            }
            planeTask.second = null;
            planeTask.start();
        }

        invalidateOptionsMenu();

        try {
            refreshViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * Recomputes the on-screen state from the shared fields: the return icon and zoom hint appear
     * when not zoomed in, both overlays refresh, the follow and search panels track results and
     * pending search, and the drawer locks while anything is selected.
     */
    public final void refreshViews() {
        if (paused) {
            return;
        }

        invalidateOptionsMenu();

        boolean zoomed = getPrefStore().isZoomedIn();
        boolean show = true;
        setViewVisible(R.id.return_icon, !zoomed);
        setViewVisible(R.id.zoom_hint, !getPrefStore().isZoomedIn());

        FlightInfoPanel panel = (FlightInfoPanel) lazyPlaneOverlay.getValue();
        if (panel != null) {
            try {
                panel.refresh();
            } catch (Exception ignored) {
            }
        }

        ShipOverlay shipOverlay = (ShipOverlay) lazyShipOverlay.getValue();
        if (shipOverlay != null) {
            try {
                shipOverlay.refresh();
            } catch (Exception ignored) {
            }
        }

        setViewVisible(R.id.follow_container, getBackHandler().showingResults);

        if (isMapReady()) {
            ImageView geoView = (ImageView) findViewById(R.id.geo);
            if (geoView != null) {
                geoView.setImageResource(R.drawable.ic_geo);
            }
        }

        setViewVisible(R.id.search_layout, getSearchController().searchPending);

        getDrawer().setDrawerLockMode(hasSelection() ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);

        // A showing toast is cancelled on every refresh, so each toast lasts only until the next
        // state change.
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = null;

        Objects.toString(getBackHandler());

        setViewVisible(R.id.favorites_panel, getBackHandler().favoritesView == 1);
        setViewVisible(R.id.favorites_edit, getBackHandler().favoritesView == 2);

        // Home buttons show only when the map is ready and nothing is selected.
        ViewUtils.setVisible(this, R.id.home_buttons, !isMapReady() || hasSelection() ? false : show);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged; T is inferred as an
     * unchecked type at the call site, so checked exceptions need no declaration, and the return
     * value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
