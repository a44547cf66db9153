/*
 * Reacts to window insets and to an activity result for the map activity. On insets it pads the
 * root view's bottom by the bar insets and passes the insets to the activity to set several views'
 * top margins. On a result it restarts the activity when the result is OK. Then, for every result,
 * it reapplies the ad volume and reloads ads if ads have started, sets the map type from
 * preferences and rebuilds each plane marker's icon.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

import java.util.Iterator;
import java.util.Set;

public final class MapsActivityObserver implements InsetsListener,
		ResultCallback  {

	public final MapsActivity activity;

	public MapsActivityObserver(MapsActivity activity) {
		this.activity = activity;
	}

	@Override
	public WindowInsetsBuilder onApplyWindowInsets(View v, WindowInsetsBuilder insets) {

		// Only the bottom of these combined insets is used below.
		final InsetsValues bars = insets.impl.getInsets(519);

		v.getTop();
		// Top padding is set to the view's top position, not to its current top padding.
		v.setPadding(v.getPaddingLeft(), v.getTop(), v.getPaddingRight(), bars.bottom);

		Iterator ids = CollectionUtils.listOf(new Integer[]{R.id.search_top,
				R.id.btn_menu,
				R.id.top_bar,
				R.id.follow_container}).iterator();

		while (ids.hasNext()) {
			activity.setTopMargin(((Number) ids.next()).intValue(), insets, null);
		}

		// The favorites_top view is adjusted inside each of these two containers in turn.
		Iterator containerIds = CollectionUtils.listOf(new Integer[]{R.id.favorites_panel,
				R.id.favorites_edit}).iterator();

		while (containerIds.hasNext()) {
			activity.setTopMargin(R.id.favorites_top, insets, (ViewGroup)activity.findViewById(((Number) containerIds.next()).intValue()));
		}

		// top_bar is handled twice: in the list above with no container, and here with ship_panel
		// as its container.
		activity.setTopMargin(R.id.top_bar, insets, (ViewGroup)activity.findViewById(R.id.ship_panel));

		// The insets are returned unchanged, so views further down still receive all of them.
		return insets;
	}

	@Override
	public void onResult(Object object) {
		final ActivityOutcome result = (ActivityOutcome) object;
		// The activity finishes and starts a fresh instance of its own class. The code below still
		// runs on the finishing instance.
		if (result.resultCode == Activity.RESULT_OK) {
			activity.finish();
			Intent intent = new Intent(activity, activity.getClass());
			activity.startActivity(intent);
		}
		final AdsManager adsManager = activity.adsManager;
		if (adsManager != null) {
			AppPreferences prefStore = adsManager.prefStore;
			if (adsManager.started) {
				prefStore.preferences.getFloat("ad-volume", 0.7F);
				// The volume is 0.7 when no value is stored.
				MobileAds.setAppVolume(prefStore.preferences.getFloat("ad-volume", 0.7F));
				adsManager.adLoader.reload();
			}
		}

		ActionWrapper googleMap = activity.googleMap;
		if (googleMap != null) {
			// The map type is 3 when no preference is stored.
			googleMap.setMapType(activity.getPrefStore().preferences.getInt("map-type", 3));
			final PlaneMapManager planeTracker = activity.planeTracker;
			if (planeTracker != null) {
				// Markers are updated while holding the planes lock, so code that also
				// synchronizes on planes cannot interleave. Entries with a null marker are
				// skipped.
				synchronized (planeTracker.planes) {
					for (String flightId : (Set<String>) planeTracker.markers.keySet()) {
						MapMarker flightWrapper = (MapMarker) planeTracker.markers.get(flightId);
						if (flightWrapper == null) {
							continue;
						}
						flightWrapper.setIcon(planeTracker.createIcon(flightId));
					}
				}
			}
		}
	}
}
