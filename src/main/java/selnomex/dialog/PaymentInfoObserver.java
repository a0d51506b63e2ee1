/*
 * Shows fetched payment info on the form: stores it on the fragment, where the preset-amount click
 * listeners check for it, and writes the minimum due, statement balance and current balance, each
 * parsed and currency-formatted, into the three row texts.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class PaymentInfoObserver implements Observer<BankPaymentInfo> {

    @NonNull
    public final SelnoMexFragment fragment;

    public PaymentInfoObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BankPaymentInfo paymentInfo) {
        fragment.bankPaymentInfo = paymentInfo;
        // Each amount string must parse as a double; null or non-numeric text throws.
        fragment.binding.formCard.rowBinding.valueText.setText(fragment.currencyFormat.format(Double.parseDouble(paymentInfo.minPaymentDueAmt)));
        fragment.binding.formCard.rowBinding.subtitleText.setText(fragment.currencyFormat.format(Double.parseDouble(paymentInfo.statementBalanceDueAmt)));
        fragment.binding.formCard.rowBinding.titleText.setText(fragment.currencyFormat.format(Double.parseDouble(paymentInfo.currentBalanceAmt)));
    }

}
