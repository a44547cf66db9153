/*
 * Turns the map's gesture switches into binder calls. Every public setter goes through set, which
 * takes a parcel from the proxy, writes the flag into it and sends it with that setting's code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/** The map's UI settings: each setter sends its IUiSettingsDelegate code with the flag as an int. */
public final class UiSettingsHolder {
    public final UiSettingsProxy delegate;

    public UiSettingsHolder(UiSettingsProxy delegate) {
        this.delegate = delegate;
    }

    private void set(int code, boolean enabled) {
        try {
            Parcel data = delegate.zza();
            // The flag goes into the parcel as an int, 1 for true and 0 for false.
            data.writeInt(enabled ? 1 : 0);
            delegate.zzc(code, data);
        } catch (RemoteException ex) {
            // A failed remote call is only logged, so callers never see the error.
            ErrorLogger.logError(ex);
        }
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        set(4, enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        set(5, enabled);
    }

    /** The plane map stays flat and north up: tilt and rotate gestures off. */
    public void applyDefaults() {
        set(6, false);
        set(7, false);
    }
}
