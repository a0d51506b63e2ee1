/*
 * Reacts to a string result emitted for the card fragment. When the value equals ACCEPT, ignoring
 * case, it resets the fragment's transaction page and shows a success bottom sheet stating the old
 * and the offered credit limit, then keeps that sheet on the fragment and clears the selected
 * account. Whatever the value, it then hides transaction details in the fragment's adapter and
 * redraws every row.
 */
package app.card.observers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;
import biometric.successdialog.SuccessDialogFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import listeners.SuccessDialogListener;

import java.text.NumberFormat;

public final class AcceptResultObserver implements Observer {

    public final MasterCardFragment fragment;

    public AcceptResultObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException for a non-String value, and a null value throws
        // NullPointerException before either branch runs.
        if (((String) obj).equalsIgnoreCase("ACCEPT")) {
            this.fragment.transactionPage = 0;
            String buttonText = this.fragment.getString(R.string.got_it);
            NumberFormat currencyFormat = this.fragment.currencyFormat;
            // The current limit is parsed from the profile's string with Double.parseDouble, so a
            // non-numeric value throws NumberFormatException before any dialog exists. Both
            // amounts then go through the fragment's currency formatter.
            String dialogDescription = this.fragment.getString(R.string.credit_approved_dialog, currencyFormat.format(Double.parseDouble(this.fragment.bankProfileInfo.creditLimitAmt)), currencyFormat.format(this.fragment.bankCardOffer.getCreditLimitOffer()));
            String dialogHeading = this.fragment.getString(R.string.increase_credit_congrats);
            SuccessDialogListener dailogClickListener = new SuccessDialogListener(this.fragment);
            FragmentActivity activity = this.fragment.getActivity();
            SuccessDialogFragment instance = new SuccessDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dialogHeading",dialogHeading);
            bundle.putString("dialogDescription",dialogDescription);
            bundle.putString("buttonText",buttonText);
            bundle.putInt("successImage", R.drawable.ic_success_gift_box);
            bundle.putBoolean("gifImage",true);
            instance.setArguments(bundle);
            instance.listener = dailogClickListener;
            instance.show(activity.getSupportFragmentManager(), "SuccessBottomSheet");
            this.fragment.successDialog = instance;
            // The selected account is reset to an empty string only on acceptance.
            this.fragment.viewModel.selectedAccount.setValue("");
        }
        this.fragment.transactionAdapter.showDetails = Boolean.FALSE;
        this.fragment.transactionAdapter.notifyDataSetChanged();
    }
}
