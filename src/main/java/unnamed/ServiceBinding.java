/*
 * The state of one binding to a remote service: the context, intent and kind are fixed at
 * construction, while the bound IInterface, the in-progress flag and the connection change as
 * binding goes on. When the binder dies, the death recipient clears service and tells every
 * registered DeathListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A binding to a Play Core service: tasks wait in pendingTasks until it is bound (TaskRunnable
 * kinds 22 and 24); when the service dies it is dropped and the death listeners are told.
 */
public final class ServiceBinding {
    public final Context context;
    public final Intent bindIntent;
    public final ServiceKind kind;
    public final ArrayList pendingTasks = new ArrayList();
    /**
     * Copy-on-write lets listeners be added or removed while the death callback iterates, without
     * a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<DeathListener> listeners = new CopyOnWriteArrayList<>();
    public IInterface service;
    public boolean bindingInProgress;
    public BindingConnection connection;
    public final IBinder.DeathRecipient deathRecipient = () -> {
        // service is cleared before the listeners run, so any of them that checks it already sees
        // the binding as gone.
        service = null;
        for (DeathListener listener : listeners) {
            listener.onServiceDied();
        }
    };

    public ServiceBinding(Context context, Intent bindIntent, ServiceKind kind) {
        this.context = context;
        this.bindIntent = bindIntent;
        this.kind = kind;
    }
}
