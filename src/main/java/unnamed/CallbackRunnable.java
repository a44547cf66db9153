/*
 * Defers one callback on a holder's callback object, carrying the event code and Bundle so the
 * call runs later on whatever thread executes this Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {

    public final int eventType;
    public final CallbackHolder owner;
    public final Bundle extras;

    public CallbackRunnable(CallbackHolder warmupOwner, Bundle bundle, int eventType) {
        this.eventType = eventType;
        this.owner = warmupOwner;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        int et = this.eventType;
        Bundle params = extras;
        CallbackHolder warmupConnection = owner;
        // Codes 0, 1 and 2 each pick a specific callback; any other code, such as 3 or -1, falls
        // through to onMinimized.
        switch (et) {
            case 0:
                warmupConnection.callback.onUnminimized(params);
                break;
            case 1:
                warmupConnection.callback.onMessageChannelReady(params);
                break;
            case 2:
                warmupConnection.callback.onWarmupCompleted(params);
                break;
            default:
                warmupConnection.callback.onMinimized(params);
                break;
        }
    }
}
