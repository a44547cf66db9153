/*
 * Displays the aircraft of the provider's current flight, preferring aircraftModel and falling
 * back to aircraftCode only when the model is null.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.model.FlightInfo;

public class AircraftView extends ValueView {

    public AircraftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void refresh() {
        final FlightInfo f = flightProvider.getFlightInfo();
        setValue(f.aircraftModel != null ? f.aircraftModel : f.aircraftCode);
    }
}
