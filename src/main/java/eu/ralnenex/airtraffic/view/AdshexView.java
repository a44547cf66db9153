/*
 * Shows the adshex field of the provider's current FlightInfo as this view's value each time
 * refresh is called.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.model.FlightInfo;

public class AdshexView extends ValueView {

    public AdshexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void refresh() {
        final FlightInfo f = flightProvider.getFlightInfo();
        setValue(f.adshex);
    }
}
