/*
 * Routes a LoadState emitted for a payment request. For the constant with ordinal 2, it opens
 * payment plans when the feature flag is on, shows a payment-pending dialog when the view model
 * holds payment status info, and otherwise shows the PIN dialog. For ordinal 1, it opens payment
 * plans or navigates to payment confirmation with that status info. Any other constant does
 * nothing.
 */
package app.card.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;
import viewmodel.LoadState;
import app.dialog9.CtcDialogBuilder;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class PaymentResultObserver implements Observer {

    public final MasterCardFragment fragment;

    public PaymentResultObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState cardDialogType = (LoadState) obj;
        // Branching on ordinal() ties behaviour to the declaration order of LoadState, so
        // reordering its constants changes which branch runs.
        int ordinal = cardDialogType.ordinal();

        if (ordinal == 2) {
            // The flag is checked first, so while it is on neither the pending dialog nor the PIN
            // dialog is reached.
            if (this.fragment.viewModel.featureFlags.featureFlags.isEnabled("featureFlagDirectBellaRix_Android")) {
                this.fragment.openPaymentPlans();
            } else if (this.fragment.getViewModel().paymentStatusInfo != null) {
                CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
                ctcDialogBuilder.layoutId = R.layout.ctc_dialog;
                ctcDialogBuilder.dialogHeading = this.fragment.getString(R.string.payment_pending);
                ctcDialogBuilder.dialogSubHeading = this.fragment.getString(R.string.promise_to_pay_sub_title);
                ctcDialogBuilder.dialogClickableId = R.id.textView_clickable;
                ctcDialogBuilder.dialogClickableText = this.fragment.getString(R.string.promise_to_pay_text);
                ctcDialogBuilder.imageUrl = R.drawable.ic_timer_with_clock;
                ctcDialogBuilder.buttonText = this.fragment.getString(R.string.got_it);
                ctcDialogBuilder.dialogDescription = this.fragment.getString(R.string.promise_to_pay_description);
                // ClearErrorCallback receives the pending dialog's events, and the dialog is kept
                // as the fragment's alertDialog.
                ctcDialogBuilder.listener = new ClearErrorCallback(this.fragment);
                this.fragment.alertDialog = ctcDialogBuilder.show(this.fragment.requireActivity());
            } else {
                this.fragment.showPinDialog();
            }
        } else if (ordinal == 1) {
            if (this.fragment.viewModel.featureFlags.featureFlags.isEnabled("featureFlagDirectBellaRix_Android")) {
                this.fragment.openPaymentPlans();
            } else {
                Bundle bundle = new Bundle();
                // Only the ordinal-2 branch checks paymentStatusInfo for null. Here it is put into
                // the bundle as it stands, including null.
                bundle.putParcelable("paymentResponse", this.fragment.getViewModel().paymentStatusInfo);
                this.fragment.getNavController().navigate(R.id.action_cardLaunched_to_creditPaymentConfirmation, bundle);
            }
        }
    }
}
