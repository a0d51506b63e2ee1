/*
 * Dialog button handler that puts the captured switch back in the checked state; the dialog and
 * button index are ignored.
 */
package account.settings.ui;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public final class RestoreCheckedClickListener implements DialogInterface.OnClickListener {
    public final CompoundButton compoundButton;

    public RestoreCheckedClickListener(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface unused, int unused2) {
        // setChecked fires the switch's own checked-change listener if the state actually changes.
        this.compoundButton.setChecked(true);
    }
}
