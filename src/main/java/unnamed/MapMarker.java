/*
 * Each method makes exactly one delegate call. RemoteCallException is thrown from methods with no
 * throws clause, so it is unchecked and callers need no try blocks. Tags cross as ObjectWrapper
 * handles in both directions. The icon goes over as the handle its IconDescriptor already holds,
 * so the bitmap is not wrapped again.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;

/**
 * A marker on the map (like Maps' Marker): each call goes to the remote marker delegate, and a
 * RemoteException comes back as a RemoteCallException.
 */
public class MapMarker {
    public final zzaj delegate;

    public MapMarker(zzaj delegate) {
        // A null delegate is rejected at once with NullPointerException, not at the first call.
        delegate.getClass();
        this.delegate = delegate;
    }

    public void setPosition(LatLng position) {
        try {
            delegate.zzw(position);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setRotation(float rotation) {
        try {
            delegate.zzx(rotation);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setIcon(IconDescriptor icon) {
        try {
            delegate.zzt(icon.handle);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void showInfoWindow() {
        try {
            delegate.zzD();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void remove() {
        try {
            delegate.zzo();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setTag(Object tag) {
        try {
            // The tag is wrapped so it can cross the delegate call; tag() unwraps the handle that
            // comes back.
            delegate.zzz(new ObjectWrapper(tag));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public Object tag() {
        try {
            return ObjectWrapper.unwrap(delegate.zzi());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /** The marker's title, which the app sets to the key of the plane or item it shows. */
    public String key() {
        try {
            return delegate.zzm();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
