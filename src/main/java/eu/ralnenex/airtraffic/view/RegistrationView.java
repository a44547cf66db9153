/*
 * Displays the registration field of the provider's current FlightInfo, reading it again each time
 * refresh is called.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.model.FlightInfo;

public class RegistrationView extends ValueView {

    public RegistrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void refresh() {
        final FlightInfo f = flightProvider.getFlightInfo();
        setValue(f.registration);
    }
}
