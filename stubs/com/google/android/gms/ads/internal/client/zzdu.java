// Stand-in for Play services ads' proxy to a remote tester-creator binder (the ads SDK is not rebuilt): it only keeps the binder.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public class zzdu implements IInterface {
    private final IBinder remote;
    public final String descriptor;

    public zzdu(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
