/*
 * The ServiceConnection for a ServiceBinding. On connect it runs a TaskRunnable at once with the
 * binder and itself; on disconnect it clears the binding's service field.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection of a ServiceBinding: once connected, TaskRunnable kind 24 takes the service in. */
public final class BindingConnection implements ServiceConnection {
    public final Object owner;
    public final int kind;

    public BindingConnection(ServiceBinding owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // run() is called directly, not posted, so the work happens on the thread that delivers
        // the connection, which for bindService is the main thread.
        new TaskRunnable(24, service, this).run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ServiceBinding) owner).service = null;
    }
}
