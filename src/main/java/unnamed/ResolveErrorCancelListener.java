/*
 * Tracks an error resolution for a ClientManager and listens for its dialog being cancelled. The
 * constructor registers the listener with its ActivityHost. primaryNavigationFragmentChanged
 * restores a pending error from saved state, and onCancel turns a cancel into a reported failure
 * for the pending client. recordUnmatchedClicks detaches the listener from the manager under a
 * shared lock. resolveIfPending enqueues it when clients are waiting.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.internal.base.zao;

import java.util.concurrent.atomic.AtomicReference;

public final class ResolveErrorCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Held in an AtomicReference so that restore, read and clear from different callbacks each see
     * a whole PendingError or null.
     */
    public final AtomicReference<PendingError> pendingError = new AtomicReference<>(null);
    public final zao handler = new zao(Looper.getMainLooper());
    public final ApiAvailability apiAvailability = ApiAvailability.INSTANCE;
    public final ClientSet pendingClients;
    public final ActivityHost host;
    public final ClientManager client;
    public volatile boolean resolving;

    public ResolveErrorCancelListener(ActivityHost activityHost, ClientManager clientManager) {
        super();
        pendingClients = new ClientSet(0);
        host = activityHost;
        client = clientManager;
        // Registration happens inside the constructor, so the host holds this object before any
        // caller uses it.
        activityHost.addLifecycleCallback(this);
    }

    public final void primaryNavigationFragmentChanged(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            PendingError restored = null;
            // A saved bundle without the resolving_error flag clears any pending error. With the
            // flag set, the error is rebuilt from the failed status, resolution and client id, and
            // the id defaults to -1. A null bundle leaves the current value untouched.
            if (savedInstanceState.getBoolean("resolving_error", false)) {
                ResolutionFailure failure = new ResolutionFailure(savedInstanceState.getInt("failed_status"), (PendingIntent) savedInstanceState.getParcelable("failed_resolution"), (String) null);
                int clientId = savedInstanceState.getInt("failed_client_id", -1);
                restored = new PendingError(failure, clientId);
            }

            this.pendingError.set(restored);
        }

    }

    public final void recordUnmatchedClicks() {
        this.resolving = false;
        ClientManager manager = this.client;
        // Clears the manager's state only if this listener is still the active one, so a newer
        // listener that has taken over keeps its pending set.
        synchronized (ClientManager.LOCK) {
            if (manager.activeListener == this) {
                manager.activeListener = null;
                manager.pendingSet.clear();
            }
        }

    }

    public final void resolveIfPending() {
        // Enqueues only when clients are waiting; an empty set is a no-op.
        if (!pendingClients.isEmpty()) {
            client.enqueue(this);
        }

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A cancel is reported as status 13. The pending error is cleared before reporting, and
        // the client id falls back to -1 when nothing was pending.
        ResolutionFailure failure = new ResolutionFailure(13, null, null);
        PendingError pending = this.pendingError.get();
        int clientId = pending == null ? -1 : pending.clientId;
        this.pendingError.set(null);
        client.reportError(failure, clientId);
    }

    public final Activity getActivity() {
        Activity activity = host.getHostActivity();
        ArgumentChecker.checkNotNull(activity);
        return activity;
    }
}
