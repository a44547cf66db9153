/*
 * Fills a FrameLayout with a map view created by the remote delegate behind the controller's
 * mapReady owner. createMapView clears the container and copies the saved state into a fresh
 * Bundle. It relaxes the StrictMode thread policy, sends the inflater, parent and bundle in a
 * parcel transaction with code 4, and restores the policy. It then unwraps the returned binder
 * into the View it adds to the container.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

import java.util.Objects;

public final class RemoteMapViewHolder implements ViewHolderLike {
    public final MapViewController delegate;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    @Override
    public final void createMapView() {
        FrameLayout containerRemoved = container;
        // The container is cleared before the remote call, so a RemoteException leaves it empty.
        containerRemoved.removeAllViews();
        MapReadyOwner mapReadyOwner = delegate.mapReady;
        LayoutInflater audientInflater = inflater;
        ViewGroup targetViewGroup = parent;
        Bundle savedInstance = savedState;
        ViewWrapper remoteView;

        // A null mapReady owner throws NullPointerException here, after the container has been
        // cleared.
        mapReadyOwner.getClass();
        try {
            Bundle targetBundle = new Bundle();
            // The remote side works on a copy, and the copy is written back only after a
            // successful call, so a failed call leaves the caller's bundle as it was.
            Utils.copyBundle(savedInstance, targetBundle);
            StrictMode.ThreadPolicy sss = StrictMode.getThreadPolicy();
            // permitAll lifts the thread policy checks for the duration of the binder call; the
            // previous policy is saved so it can be restored.
            StrictMode.ThreadPolicy ttt = new StrictMode.ThreadPolicy.Builder(sss).permitAll().build();
            StrictMode.setThreadPolicy(ttt);
            try {
                zza mapViewDelegate = (MapViewDelegate) mapReadyOwner.delegate;
                var gg = new ObjectWrapper(audientInflater);
                var hh = new ObjectWrapper(targetViewGroup);

                Parcel localParcel = mapViewDelegate.zza();
                zzc.zzg(localParcel, gg);
                zzc.zzg(localParcel, hh);
                zzc.zze(localParcel, targetBundle);
                Parcel parcel = mapViewDelegate.zzJ(4, localParcel);
                IBinder f = parcel.readStrongBinder();
                remoteView = ObjectWrapper.fromBinder(f);
                parcel.recycle();
            }
            catch (Throwable o) {
                // The old policy is restored on every failure path before rethrowing, and a
                // RemoteException then reaches the outer catch.
                StrictMode.setThreadPolicy(sss);
                throw o;
            }

            StrictMode.setThreadPolicy(sss);
            Utils.copyBundle(targetBundle, savedInstance);
        }
        catch (RemoteException remote) {
            ErrorLogger.report(remote);
            return;
        }

        containerRemoved.addView((View) ObjectWrapper.unwrap(remoteView));
    }

    public RemoteMapViewHolder(
            MapViewController player,
            FrameLayout container,
            LayoutInflater parent,
            ViewGroup parentLayout,
            Bundle savedInstanceState
    ) {
        super();
        this.container = container;
        this.inflater = parent;
        this.parent = parentLayout;
        this.savedState = savedInstanceState;
        // The other fields are assigned before this check, so a null controller throws only after
        // they are set.
        Objects.requireNonNull(player);
        delegate = player;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
