/*
 * Shows the current flight's track with a degree label, after passing it through
 * NumberFormatter.round with 1 and casting to int.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.util.NumberFormatter;

public class TrackView extends UnitValueView {

    public TrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    final String getUnitLabel() {
        return "°";
    }

    @Override
    public final void refresh() {
        final int track = (int) NumberFormatter.round(flightProvider.getFlightInfo().track, 1);
        setValue(track);
    }
}
