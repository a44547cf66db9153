/*
 * Owns the map screen's ad loader and consent helper and schedules ad reloads on the main thread.
 * ConsentBuilder sets initialized and, unless consent is still required, also sets adsReady and
 * started and asks for the first ad. onMarkerClick does nothing until started is true.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;

import eu.ralnenex.airtraffic.MapsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads manager, made after a few plane selections. Ads start once consent allows them
 * (started, adsReady); from then on every third counted selection asks a new ad a moment later,
 * unless a search starts first. deviceIds lists the test devices of the consent request.
 */
public final class AdsManager {
    public static final List deviceIds = new ArrayList();

    public final MapsActivity activity;
    public final AppPreferences prefStore;
    public final MapsHolder holder;
    public final ConsentLoader consentHelper;
    public final ClickCounter markerSelections = new ClickCounter();
    public final ClickCounter searchSelections = new ClickCounter();
    public final AdLoader adLoader;
    public boolean initialized;
    public boolean started;
    public boolean adsReady;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, not a new lambda per post, so removeCallbacks can match the
     * pending reload.
     */
    private final Runnable pendingReload = this::reload;

    public AdsManager(MapsActivity activity) {
        this.activity = activity;
        this.prefStore = activity.getPrefStore();
        this.holder = new MapsHolder(activity, 9);
        this.consentHelper = new ConsentLoader(activity);
        this.adLoader = new AdLoader(activity);
    }

    public final void onMarkerClick() {
        // Reloads when count modulo 3 is 2, e.g. at counts 2, 5 and 8. This method only reads
        // markerSelections.count, and nothing in this class increases it.
        if (started && markerSelections.count % 3 == 2) {
            // Removing first means quick repeated selections restart the 1.5 s wait instead of
            // queueing several reloads.
            handler.removeCallbacks(pendingReload);
            handler.postDelayed(pendingReload, 1500L);
        }
    }

    public final void cancelPending() {
        // Drops a reload that has not run yet. One that already ran is not undone.
        handler.removeCallbacks(pendingReload);
    }

    private void reload() {
        adLoader.reload();
    }
}
