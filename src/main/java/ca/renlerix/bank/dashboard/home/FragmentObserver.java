/*
 * Reacts to an observed boolean change by asking the home fragment to show its ptp failure dialog.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.lifecycle.Observer;

public final class FragmentObserver implements Observer {

    public final BankDashBoardHomeFragment fragment;

    public FragmentObserver(BankDashBoardHomeFragment dashBoardHomeFragment) {
        this.fragment = dashBoardHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((Boolean) obj).booleanValue();
        // The boolean is unboxed but not read, so the dialog is shown on every emission, whether
        // true or false.
        this.fragment.showPtpFailureDialog();
    }
}
