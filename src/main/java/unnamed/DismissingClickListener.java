/*
 * Dialog click listener that runs the subclass's onConfirm and then dismisses the dialog in a
 * finally block, so the dialog closes even when onConfirm throws; an ActivityNotFoundException is
 * caught and not rethrown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.os.Build;

public abstract class DismissingClickListener implements DialogInterface.OnClickListener
{

    public abstract void onConfirm();

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            onConfirm();
        }
        catch ( ActivityNotFoundException ex )
        {
            if( Build.FINGERPRINT.contains( "generic" ) )
            {
                // Evidently on an emu. let it go....
            }
        }
        finally
        {
            dialog.dismiss();
        }
    }
}
