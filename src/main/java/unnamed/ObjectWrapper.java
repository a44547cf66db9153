/*
 * Lets an object travel through the map's binder interfaces as an IObjectWrapper, and unwrap gets
 * it back out. Only handles whose binder is an ObjectWrapper give back their object.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzb;

/**
 * Wraps one object as a Binder handle (as the Maps library's ObjectWrapper does), so that views, icons, tags and camera
 * updates can cross the map binders within this process.
 */
public final class ObjectWrapper extends zzb implements NativeHandle, IObjectWrapper {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        super(IObjectWrapper.DESCRIPTOR);
        this.wrapped = wrapped;
    }

    /** The wrapped object, or null for a null handle or one that was not made here. */
    public static Object unwrap(IObjectWrapper handle) {
        if (handle == null) return null;
        IBinder binder = handle.asBinder();
        // A proxy binder from another process is never an ObjectWrapper, so it yields null instead
        // of throwing.
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).wrapped : null;
    }
}
