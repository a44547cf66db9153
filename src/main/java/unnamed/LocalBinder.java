/*
 * asBinder returns the object itself, so local callers get the Binder directly.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A local Binder that is its own interface (base of the in-app review callback). */
public class LocalBinder extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
