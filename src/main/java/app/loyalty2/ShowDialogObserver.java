/*
 * When the observed value becomes true, builds and shows the authorization dialog over the
 * fragment's activity and stores it in the fragment's dialog field, where the dialog listeners
 * later dismiss it; false does nothing.
 */
package app.loyalty2;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class ShowDialogObserver implements Observer {
    public final RewardsTermsAndConditionsFragment fragment;

    public ShowDialogObserver(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = 2131558654;
            RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
            ctcDialogBuilder.dialogHeading = rewardsTermsAndConditionsFragment.getString(2132019586);
            ctcDialogBuilder.imageUrl = 2131231456;
            ctcDialogBuilder.buttonText = rewardsTermsAndConditionsFragment.getString(2132018860);
            ctcDialogBuilder.dialogDescription = rewardsTermsAndConditionsFragment.getString(2132019589);
            // Confirming in this dialog closes it and starts AuthorizationActivity through
            // AuthorizationDialogListener.
            ctcDialogBuilder.listener = new AuthorizationDialogListener(rewardsTermsAndConditionsFragment);
            // The returned dialog replaces any earlier one in the field, so only the latest can be
            // dismissed through it.
            rewardsTermsAndConditionsFragment.dialog = ctcDialogBuilder.show(rewardsTermsAndConditionsFragment.requireActivity());
        }
    }
}
