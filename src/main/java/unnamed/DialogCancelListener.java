/*
 * Routes a dialog cancel to one of two kinds of target, chosen by kind.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzat;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int i) {
        kind = i;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind1 = kind;
        Object target1 = target;
        // Kind 0 treats target as a CancelableDialogFragment and forwards its own stored dialog,
        // not the interface passed in; any other kind casts target to zzat and calls zzb.
        switch (kind1) {
            case 0:
                CancelableDialogFragment target3 = ((CancelableDialogFragment) target1);
                Dialog dialog2 = target3.dialog;
                // With no stored dialog, kind 0 does nothing.
                if (dialog2 != null) {
                    target3.onCancel(dialog2);
                }
                return;
            default:
                ((zzat) target1).zzb();
                break;
        }
    }
}
