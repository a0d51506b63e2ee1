/*
 * Dialog listener for the rewards terms fragment whose confirm button only closes the dialog kept
 * in the fragment's dialog field and whose cancel does nothing.
 */
package app.loyalty2;

import app.dialog9.DialogActionListener;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogDismissListener extends DialogActionListener {
    public final RewardsTermsAndConditionsFragment fragment;

    public DialogDismissListener(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // The dialog field must be set before the user can confirm.
        this.fragment.dialog.dismiss();
    }
}
