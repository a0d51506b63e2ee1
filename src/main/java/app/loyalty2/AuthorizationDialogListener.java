/*
 * Handles the buttons of the authorization dialog that ShowDialogObserver builds: confirming
 * closes that dialog and opens AuthorizationActivity for sign-in, while cancelling does nothing.
 */
package app.loyalty2;

import android.content.Intent;

import app.dialog9.DialogActionListener;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AuthorizationDialogListener extends DialogActionListener {
    public final RewardsTermsAndConditionsFragment fragment;

    public AuthorizationDialogListener(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
        // The fragment's dialog field must already hold the shown dialog, as ShowDialogObserver
        // sets it, before confirm can run.
        rewardsTermsAndConditionsFragment.dialog.dismiss();
        Intent intent = new Intent(rewardsTermsAndConditionsFragment.getActivity(), AuthorizationActivity.class);
        intent.putExtra("isRegistration", false);
        // Started from the hosting activity, not the fragment, so the result with request code 11
        // goes to the activity's onActivityResult; requireActivity throws if the fragment is
        // detached.
        rewardsTermsAndConditionsFragment.requireActivity().startActivityForResult(intent, 11);
    }
}
