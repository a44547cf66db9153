/*
 * Gives BaseAdLoader three ways to produce an ad object from the same context, ad unit id and
 * request: a fallback path, a direct creator path and a client-API path. Only the context, the ad
 * unit id and the request are kept from the constructor arguments.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzcdm;

public final class RewardedAdLoader extends BaseAdLoader {
    public final Context context;
    public final String adUnitId;
    public final zzbvu adRequest;

    public RewardedAdLoader( zzaw manager,  Context context,  String Unit,  zzbvu adRequest)
    {
        this.context = context;
        this.adUnitId = Unit;
        this.adRequest = adRequest;
    }

    @Override
    public final Object createFallback() {
        // Passes the context and the label rewarded to zzaw.a, then returns a new zzfm.
        zzaw.a(this.context, "rewarded");
        return new zzfm();
    }

    @Override
    public final Object createFromCreator() {
        return zzcdm.zza(this.context, this.adUnitId, this.adRequest);
    }

    @Override
    public final Object createFromClientApi(final zzco clientApi) throws RemoteException {
        // The context is wrapped in an ObjectWrapper before it crosses the client API.
        ObjectWrapper supplierContext = new ObjectWrapper(this.context);
        // The last argument is the same fixed integer on every call, and a RemoteException from
        // this call propagates to the caller.
        return clientApi.zzk(supplierContext, this.adUnitId, this.adRequest, 262180000);
    }
}
