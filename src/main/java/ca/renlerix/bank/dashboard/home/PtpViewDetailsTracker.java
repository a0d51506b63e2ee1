/*
 * Runnable that looks up the fragment's view model on each run and tracks a SUCCESS result event
 * for PTP_VIEW_DETAILS, using the key BANNER rather than BANNER_TYPE.
 */
package ca.renlerix.bank.dashboard.home;

import app.bank.repository.BankCardStrings;

/**
 * Tracks the view details action on the PTP reminder banner.
 */
public final class PtpViewDetailsTracker implements Runnable {

    public final BankDashBoardHomeFragment fragment;

    public PtpViewDetailsTracker(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getViewModel().trackEvent(BankCardStrings.buildResultEvent("SUCCESS", "PTP_VIEW_DETAILS", "BANNER", "ptpreminderbanner"));
    }

}
