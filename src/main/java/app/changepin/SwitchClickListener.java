/*
 * One click listener serves two kinds of target, chosen by mode. Mode 0 treats the target as a
 * ChangePinFailureDialog: it navigates its fragment to a fixed destination, then dismisses it. Any
 * other mode treats the target as a ConfirmBottomSheet: it dismisses the sheet and then tracks a
 * close event with the sheet's widget contract.
 */
package app.changepin;

import bottomsheet.dialog.ConfirmBottomSheet;
import createid.EventTracker;
import androidx.navigation.ActionOnlyNavDirections;

import android.view.View;

/* Onclick listener */
public final class SwitchClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    public final int mode;


    public SwitchClickListener(View.OnCreateContextMenuListener target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:


                ChangePinFailureDialog dialog = (ChangePinFailureDialog) target;
                dialog.getFragment().getNavController().navigate(new ActionOnlyNavDirections(2131362839));
                dialog.dismiss();
                break;

            default:
                // Every non-zero mode reaches this branch, so a target that is not a
                // ConfirmBottomSheet throws ClassCastException.
                ConfirmBottomSheet bottomSheet = (ConfirmBottomSheet) target;
                bottomSheet.dismissAllowingStateLoss();
                EventTracker.track("registration_step3_mobileno_close", bottomSheet.getWidgetContract2());
                break;
        }
    }
}
