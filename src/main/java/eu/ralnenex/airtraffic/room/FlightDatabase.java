/*
 * Abstract subclass of f whose implementations must supply a FlightDao.
 */
package eu.ralnenex.airtraffic.room;

import android.arch.b.b.f;

public abstract class FlightDatabase extends f {

    public abstract FlightDao getFlightDao();
}
