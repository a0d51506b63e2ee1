/*
 * Tracks a PTP_FAILED result event with TYPE PAGE1 through the fragment's view model on each call.
 */
package ca.renlerix.bank.dashboard.home;

import app.bank.repository.BankCardStrings;

import functions.OneArgFunction;

import kotlin.Unit;

/**
 * Tracks a failed PTP event.
 */
public final class PtpFailedTrackingCallback implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public PtpFailedTrackingCallback(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cast but never read: true, false and null all track the same event, and a non-Boolean
        // throws.
        Boolean it = (Boolean) obj;
        fragment.getViewModel().trackEvent(BankCardStrings.buildResultEvent("SUCCESS", "PTP_FAILED", "TYPE", "PAGE1"));
        return Unit.INSTANCE;
    }
}
