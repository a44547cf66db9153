/*
 * Creates an ads signal generator from a context and an adapter creator. It does so either through
 * a supplied remote creator or by loading a creator class by name and calling it. Both paths pass
 * the context wrapped in ObjectWrapper and the same numeric constant. When loading fails, the
 * result is null, the same as the fallback.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzcfh;

public final class SignalGeneratorTask extends RemoteTask {

    public final Context context;
    public final zzbvu adapterCreator;

    public SignalGeneratorTask(zzaw client, Context context, zzbvu adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createWithRemoteCreator(zzco remoteCreator) throws RemoteException {
        return remoteCreator.zzm(new ObjectWrapper(this.context), this.adapterCreator, 262180000);
    }

    @Override
    public final Object loadSignalGenerator() {
        ObjectWrapper wrapper = new ObjectWrapper(this.context);
        try {
            // Load failures, remote exceptions and null pointers are caught and ignored. The
            // method then returns null, the same value getFallbackResult gives.
            return ((zzcfh) zzs.zza(
                    this.context,
                    "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
                    RemoteCreators.signalGenerator)).zze(wrapper, this.adapterCreator, 262180000);
        } catch (zzr | RemoteException | NullPointerException e) {
        }
        return null;
    }

    @Override
    public final Object getFallbackResult() {
        return null;
    }

}
