/*
 * Drives two kinds of animator updates from one listener. Kind 1 fades a FadeTarget's view, and
 * every other kind moves the map camera along a FlightTransition and refreshes the follow panel.
 * For a flight step, the animated fraction t blends the start and end cameras and the two
 * TrackPoints. The blended altitude then picks a mode that is stored back into the transition's
 * CallbackAdapter, so each frame's choice depends on the last. The panel then shows the rounded
 * altitude, a matching icon, and the selected plane's speed and track.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;


import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.R;

/**
 * One listener for two animations chosen by kind: 1 sets a view's alpha, and any other value
 * steps a FlightTransition.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int what = this.kind;

        Object targetObject = this.target;

        switch (what) {
            case 1:
                // Both branches unbox the animated value as Float, so the animator must produce
                // floats; any other type throws ClassCastException.
                float newAlpha = (Float) animation.getAnimatedValue();
                ((FadeTarget) targetObject).fadeView.setAlpha(newAlpha);
                break;

            default:
                Object value = animation.getAnimatedValue();
                FlightTransition flightTransition = (FlightTransition) targetObject;
                float t = (Float) value;
                MapController map = flightTransition.map;
                int marker = ZoomUtils.NONE;
                CameraPosition startCamera = flightTransition.startCamera;
                CameraPosition endCamera = flightTransition.endCamera;
                double tDouble = t;
                LatLng endTarget = endCamera.target;
                double endLat = endTarget.latitude * tDouble;
                float inverse = 1.0F - t;
                double inverseDouble = inverse;
                LatLng startTarget = startCamera.target;
                // Each camera field is start * (1 - t) + end * t. For example, start latitude 10,
                // end latitude 20 and t 0.25 give 7.5 + 5 = 12.5; zoom, bearing and tilt below
                // blend the same way.
                double lat = startTarget.latitude * inverseDouble + endLat;
                double endLng = tDouble * endTarget.longitude;
                double lng = inverseDouble * startTarget.longitude + endLng;
                LatLng position = new LatLng(lat, lng);
                float endZoom = endCamera.zoom * t;
                float zoom = startCamera.zoom * inverse + endZoom;
                float endBearing = endCamera.bearing * t;
                float bearing = startCamera.bearing * inverse + endBearing;
                float endTilt = endCamera.tilt * t;
                float tilt = inverse * startCamera.tilt + endTilt;
                map.moveCamera(new CameraPosition(position, zoom, tilt, bearing));
                MapsActivity activity = flightTransition.activity;
                AppPreferences prefs = flightTransition.prefs;
                CallbackAdapter modeHolder = flightTransition.altitudeMode;
                TrackPoint fromFix = flightTransition.from;
                float fromAlt = fromFix.getAltitude();
                TrackPoint toFix = flightTransition.to;
                // Altitude and elevation blend the same way and are truncated to int, so 1000 to
                // 3000 at t 0.5 gives 2000.
                int alt = (int) ((toFix.getAltitude() - fromFix.getAltitude()) * t + fromAlt);
                float fromElev = fromFix.getElevation();
                int elev = (int) ((toFix.getElevation() - fromFix.getElevation()) * t + fromElev);
                int agl;
                // A set abortFlag forces 0, which picks AGL from either starting ordinal;
                // otherwise a negative difference is clamped to 0.
                if (flightTransition.abortFlag.value) {
                    agl = 0;
                } else {
                    agl = Math.max(alt - elev, 0);
                }
                // Switch between ALTITUDE and AGL with hysteresis (below 3000 to AGL, above 4000 back)
                AltitudeMode mode = AltitudeMode.ALTITUDE;
                // From ordinal 0, exactly 3000 stays ALTITUDE, while from ordinal 1, exactly 4000
                // still picks AGL; any other ordinal throws ParcelReaderException.
                switch (((AltitudeMode) modeHolder.target).ordinal()) {
                    case 0:
                        if (agl < 3000) {
                            mode = AltitudeMode.AGL;
                        }
                        break;
                    case 1:
                        if (agl <= 4000) {
                            mode = AltitudeMode.AGL;
                        }
                        break;
                    default:
                        throw new ParcelReaderException();
                }

                // Storing the mode carries it into the next frame and the icon choice below.
                modeHolder.target = mode;
                if (mode == AltitudeMode.AGL) {
                    alt = agl;
                }

                // Unit system 1 scales by 0.3048, passes the result through roundToDigits and
                // snaps to a multiple of 50. Otherwise the value snaps to 100s: 2049 shows 2000,
                // and 2050 shows 2100 because Math.round rounds halves up.
                int rounded = prefs.getUnitSystem() == 1
                        ? (int) Math.round(ParcelReader.roundToDigits(0, alt * 0.3048) / 50.0) * 50
                        : (int) Math.round(alt / 100.0) * 100;
                String[] unitLabels = AppPreferences.altitudeUnits;
                ViewUtils.setText(activity, R.id.follow_altitude, rounded + " " + (prefs.getUnitSystem() == 1 ? unitLabels[1] : unitLabels[0]));

                int altitudeIcon = modeHolder.target == AltitudeMode.AGL ? R.drawable.ic_altitude_agl : R.drawable.ic_altitude_msl;
                ImageView iconView = (ImageView) activity.findViewById(R.id.follow_altitude_icon);
                if (iconView != null) {
                    iconView.setImageResource(altitudeIcon);
                }

                PlaneMapManager planeTracker = activity.planeTracker;
                // Speed and track change only when a tracker has a selected plane; otherwise the
                // previous text stays.
                if (planeTracker != null) {
                    AircraftSighting selectedPlane = planeTracker.getSelectedPlane();
                    if (selectedPlane != null) {
                        String label = prefs.formatSpeed(selectedPlane);
                        ViewUtils.setText(activity, R.id.follow_speed, label);
                        ViewUtils.setText(activity, R.id.follow_track, selectedPlane.heading + "\u00b0");
                    }
                }
                break;
        }
    }
}
