/*
 * Depending on this view's id, it fills in the departure or arrival date or shows or hides the
 * after and empty views, then invalidates and relays out the container.
 */
package eu.ralnenex.airtraffic.view;

import android.content.Context;
import android.util.AttributeSet;

import eu.ralnenex.airtraffic.R;
import eu.ralnenex.airtraffic.model.FlightInfo;

public class DateView extends ValueView {

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void refresh() {
        final FlightInfo f = flightProvider.getFlightInfo();
        new StringBuilder("leg : ").append(f.leg);
        if (getId() == R.id.departure){
            setValue(f.departureDate);
        }
        if (getId() == R.id.arrival) {
            setValue(f.arrivalDate);
        }
        if (getId() == R.id.after) {
            // 0 is View.VISIBLE and 8 is View.GONE, so with legCount 2 the after view shows for
            // leg 0 and hides for leg 1.
            final int v = f.legCount >= 2 && f.leg == 0 ? 0 : 8 ;
            setVisibility(v);
        }
        if (getId() == R.id.empty) {
            // The empty view hides when leg is zero or negative.
            final int v = f.leg <= 0 ? 8 : 0 ;
            setVisibility(v);
        }
        container.invalidate();
        container.requestLayout();
    }
}
