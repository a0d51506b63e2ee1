/*
 * Runnable that, on each run, fetches the fragment's view model at that moment and sends it a
 * SUCCESS result event for PTP_BANNER_DISPLAYED with BANNER_TYPE set to ptpreminderbanner.
 */
package ca.renlerix.bank.dashboard.home;

import app.bank.repository.BankCardStrings;

/**
 * Tracks the PTP reminder banner being displayed.
 */
public final class PtpBannerDisplayedTracker implements Runnable {

    public final BankDashBoardHomeFragment fragment;

    public PtpBannerDisplayedTracker(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getViewModel().trackEvent(BankCardStrings.buildResultEvent("SUCCESS", "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpreminderbanner"));
    }
}
