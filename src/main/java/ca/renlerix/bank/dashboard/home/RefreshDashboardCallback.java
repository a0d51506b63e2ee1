/*
 * Callback that casts its argument to Boolean and, whether it is true, false or null, calls the
 * fragment's showPtpFailureDialog on every invoke.
 */
package ca.renlerix.bank.dashboard.home;

import functions.OneArgFunction;

import kotlin.Unit;

/**
 * Shows the failure banner on the fragment.
 */
public final class RefreshDashboardCallback implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public RefreshDashboardCallback(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        fragment.showPtpFailureDialog();
        return Unit.INSTANCE;
    }
}
