/*
 * Shows the current altitude with an m or ft label chosen by the metric-altitude setting,
 * converting feet to meters when metric is on.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.UnitSettings;
import eu.ralnenex.airtraffic.util.NumberFormatter;

public class AltitudeView extends UnitValueView {

    private final UnitSettings settings;

    public AltitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = new UnitSettings(context);
    }

    @Override
    final String getUnitLabel() {
        if (settings.useMetricAltitude()) {
            return "m";
        }
        return "ft";
    }

    @Override
    public final void refresh() {
        // Leaves the shown value unchanged when there is no provider or no flight info.
        if (flightProvider == null || flightProvider.getFlightInfo() == null) return;
        final int f = flightProvider.getFlightInfo().altitude;
        int m = f;
        if(settings.useMetricAltitude()){
            // The cast truncates: 35000 ft gives 35000 * 0.3048 = 10668 m before
            // NumberFormatter.round is applied with 3.
            m = (int)(f * 0.3048);
        }

        final int rounded = (int) NumberFormatter.round(m, 3);
        setValue(rounded);
    }
}
