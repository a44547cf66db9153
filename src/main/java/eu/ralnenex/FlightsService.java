/*
 * Service that, once started, creates a FlightTracker and an AirTrafficUpdater and runs the air
 * traffic update twice an hour. The per-minute time tick drives the schedule: onCreate registers
 * the receiver and onDestroy unregisters it.
 */
package eu.ralnenex;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import eu.ralnenex.airtraffic.update.AirTrafficUpdater;
import eu.ralnenex.flights.tracking.FlightTracker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class FlightsService extends Service {

    public FlightTracker tracker;
    private BroadcastReceiver timeTickReceiver;
    private AirTrafficUpdater airTraffic;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tracker = new FlightTracker(this);
        airTraffic = new AirTrafficUpdater(this);

        timeTickReceiver = new TimeTickReceiver();
        // TIME_TICK arrives once a minute and only reaches receivers registered in code, not in
        // the manifest.
        registerReceiver(timeTickReceiver, new IntentFilter("android.intent.action.TIME_TICK"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeTickReceiver);
        super.onDestroy();
    }

    // Runs the air traffic update on every full and half hour
    private class TimeTickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The update runs only at :00 and :30. For example, 14:30 gives 30 % 30 = 0 and
            // updates, while 14:31 gives 1 and skips.
            if (new GregorianCalendar().get(Calendar.MINUTE) % 30 <= 0) {
                FlightsService.this.airTraffic.update();
            }
        }
    }
}
