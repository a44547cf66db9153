/*
 * Shows the current speed converted to the unit picked in UnitSettings, with the label read from
 * SPEED_UNITS at that same unit index.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.UnitSettings;
import eu.ralnenex.airtraffic.util.NumberFormatter;

public class SpeedView extends UnitValueView {

    private final UnitSettings settings;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = new UnitSettings(context);
    }

    @Override
    final String getUnitLabel() {
        return UnitSettings.SPEED_UNITS[settings.getSpeedUnit()];
    }

    @Override
    public final void refresh() {
        if (flightProvider == null) return;
        if (flightProvider.getFlightInfo() == null) return;

        final int g = flightProvider.getFlightInfo().speed;
        int p = g;
        // Unit 1 multiplies by 1.852 and unit 2 by 1.15, both truncated, so 450 becomes 833 or
        // 517; any other unit keeps the raw value.
        if(settings.getSpeedUnit() == 1){
            // Groundspeed in km/h
            p = (int)(g * 1.852);
        } else if (settings.getSpeedUnit() == 2){
            // Groundspeed in mph
            p = (int)(g * 1.15);
        }

        final int rounded = (int) NumberFormatter.round(p, 1);

        setValue(rounded);
    }
}
