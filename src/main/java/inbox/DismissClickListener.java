/*
 * Dialog button handler that only closes its dialog, ignoring which button was pressed.
 */
package inbox;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
