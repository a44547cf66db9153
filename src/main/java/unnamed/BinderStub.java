/*
 * Adds nothing to zaa; the constructor forwards its IBinder and string to the superclass
 * unchanged.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class BinderStub extends zaa {
    public BinderStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
