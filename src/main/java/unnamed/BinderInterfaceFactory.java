/*
 * Produces the ads SDK's remote creator interfaces from a raw IBinder, choosing the interface by
 * an integer kind fixed at construction. Three shared instances cover kinds 0, 1 and 4, and the
 * zzeu constructor yields kind 2. zza maps kind 0 to the ad-loader-builder creator, kind 1 to the
 * settings-manager creator and every other kind to the ad-manager creator. The same object also
 * serves as an InitializationStatus that reports a single ready entry.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzbr;
import com.google.android.gms.ads.internal.client.zzbv;
import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.internal.ads.zzbeu;

import java.util.HashMap;
import java.util.Map;

public final class BinderInterfaceFactory implements zzq, InitializationStatus {
    public static final BinderInterfaceFactory ADLOADER_CREATOR;
    public static final BinderInterfaceFactory AD_MANAGER_CREATOR;
    public static final BinderInterfaceFactory SETTINGS_CREATOR;
    /**
     * Only 0 and 1 have their own branches in zza; 2, 4 and any other value share the default
     * branch.
     */
    public final int kind;

    static {
        ADLOADER_CREATOR = new BinderInterfaceFactory(0);
        SETTINGS_CREATOR = new BinderInterfaceFactory(1);
        AD_MANAGER_CREATOR = new BinderInterfaceFactory(4);
    }

    public BinderInterfaceFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * The zzeu argument is not stored; the instance differs from the others only by having kind 2.
     */
    public BinderInterfaceFactory(final zzeu zzeu) {
        this.kind = 2;
    }

    @Override
    public Map getAdapterStatusMap() {
        final HashMap<String, ReadyAdapterStatus> hashMap = new HashMap<String, ReadyAdapterStatus>();
        hashMap.put("com.google.android.gms.ads.MobileAds", new ReadyAdapterStatus());
        return hashMap;
    }

    @Override
    public Object zza(final Object o) {
        final int kind = this.kind;
        zzbeu creator = null;
        final IBinder binder = (IBinder)o;
        switch (kind) {
            // Reached for kinds 2 and 4 as well as any unlisted value.
            default: {
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                    if (localInterface instanceof zzbv) {
                        creator = (zzbv)localInterface;
                    } else {
                        creator = new zzbv(binder);
                    }
                }
                return creator;
            }
            case 1: {
                if (binder != null) {
                    final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    if (localInterface instanceof zzcz) {
                        creator = (zzcz)localInterface;
                    } else {
                        creator = new zzcz(binder);
                    }
                }
                return creator;
            }
            case 0: {
                if (binder == null) {
                    return creator;
                }
                final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (localInterface instanceof zzbr) {
                    creator = (zzbr)localInterface;
                } else {
                    creator = new zzbr(binder);
                }
                return creator;
            }
        }
    }
}
