/*
 * Runnable that reports the promise-to-pay reminder banner as displayed, building a success result
 * event and passing it to the held fragment's view model for tracking.
 */
package ca.renlerix.bank.dashboard.home;

import app.bank.repository.BankCardStrings;

public final class PtpBannerRunnable implements java.lang.Runnable {
    public final BankDashBoardHomeFragment fragment;

    public PtpBannerRunnable(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.getViewModel().trackEvent(BankCardStrings.buildResultEvent("SUCCESS", "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpreminderbanner"));
    }
}
