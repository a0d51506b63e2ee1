/*
 * Works on one BankDashBoardViewModel, writing to its card-number text LiveData and then to its
 * handler queue.
 */
package ca.renlerix.bank.dashboard.home;

import ca.renlerix.retail.compose.components.ComponentHelpers;

/**
 * Resets the displayed amount to 0.00, then schedules the balance update.
 */
public final class BalanceResetRunnable implements Runnable {

    public final BankDashBoardViewModel fragment;

    public BalanceResetRunnable(BankDashBoardViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BankDashBoardViewModel dashViewModel = fragment;
        dashViewModel.getCardNumberText().postValue(ComponentHelpers.formatCurrency("0.00"));
        // Handler.postDelayed takes milliseconds, so the updater runs about 100 ms later on the
        // view model's handler.
        dashViewModel.getHandler().postDelayed(new LoyaltyBalanceUpdater(dashViewModel), 100L);
    }
}
