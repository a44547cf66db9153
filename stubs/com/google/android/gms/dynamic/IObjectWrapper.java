// Stand-in for Google Play services' IObjectWrapper: an opaque handle to an object passed across the map binders.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /** The local handle behind a binder, or a plain proxy for one from elsewhere. */
    static IObjectWrapper asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IObjectWrapper) return (IObjectWrapper) local;
        return () -> binder;
    }
}
