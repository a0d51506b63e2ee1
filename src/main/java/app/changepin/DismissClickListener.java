/*
 * On click, navigates the owning ChangePinFailureDialog's fragment with an ActionOnlyNavDirections
 * for a fixed destination id, then dismisses the dialog, in that order.
 */
package app.changepin;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

public final class DismissClickListener implements View.OnClickListener {
    public final ChangePinFailureDialog owner;

    public DismissClickListener(ChangePinFailureDialog changePinFailureDialog) {
        this.owner = changePinFailureDialog;
    }

    @Override
    public final void onClick(View view) {
        ChangePinFailureDialog owner = this.owner;
        owner.getFragment().getNavController().navigate(new ActionOnlyNavDirections(2131362839));
        owner.dismiss();
    }


}
