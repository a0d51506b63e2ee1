/*
 * Checks each amount posted to it against bounds that depend on the payment state, then either
 * marks the field invalid with a message or resets it. States DISABLED_RMPD, PD1, DISABLED_PD2 and
 * DISABLED_PD3+ need at least the past-due amount, while PDQ and every other state need at least
 * 10. Every state caps the amount at 25000.
 */
package brilanix.listeners;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

import java.util.Objects;

public final class AmountValidationObserver implements Observer {
    public final BrilaNixFragment fragment;

    public AmountValidationObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        double minimumAmountAllowed = 0.0;
        double amount;

        // The unboxing cast throws if the posted value is not a Double.
        amount = (Double) obj;
        BrilaNixFragment fragment = this.fragment;

        // With no paymentInfo, state stays empty and the minimum stays 0, so the default branch
        // applies.
        String state = "";
        if (fragment.paymentInfo != null) {
            String pastDueAmt = fragment.paymentInfo.pastDueAmt;

            Objects.requireNonNull(pastDueAmt);
            minimumAmountAllowed = Double.parseDouble(pastDueAmt);
            // Upper-casing makes the match case-insensitive, so "pdq" is handled as "PDQ".
            state = fragment.paymentInfo.state.toUpperCase();
        }

        switch (state) {
            case "DISABLED_RMPD":
            case "PD1":
            case "DISABLED_PD3+":
            case "DISABLED_PD2":
                // Example: past due "150.00" with amount 120 is invalid, and the message shows
                // 150.00 formatted; amount 150 passes because the lower bound is inclusive.
                if (amount < minimumAmountAllowed) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018379,
                                    fragment.currencyFormat.format(Double.parseDouble(fragment.paymentInfo.pastDueAmt))));
                } else if (amount > 25000.0) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018377));
                } else {
                    fragment.resetAmountInput();
                }
                return;
            case "PDQ":
                // PDQ uses a fixed minimum of 10 rather than the past-due amount, with its own
                // message.
                if (amount < 10) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018380));
                } else if (amount > 25000.0) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018377));
                } else {
                    fragment.resetAmountInput();
                }
                return;
            default:
                if (amount < 10.0) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018378));
                    // Only the default branch also calls showMinAmountError, in both invalid
                    // cases.
                    fragment.showMinAmountError();
                } else if (amount > 25000.0) {
                    fragment.showInvalidAmount();
                    fragment.binding.durationRadioButton.infoLayout.messageText
                            .setText(fragment.getString(2132018377));
                    fragment.showMinAmountError();
                } else {
                    fragment.resetAmountInput();
                    // After AmountConfirmListener sets isLoading, the first valid amount skips the
                    // -1 drawable reset and clears the flag, so later valid amounts do reset it.
                    if (!fragment.isLoading)
                        fragment.setDrawableForState(-1);
                    fragment.isLoading = false;
                }
                return;
        }
    }
}
