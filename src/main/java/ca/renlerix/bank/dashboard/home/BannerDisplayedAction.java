/*
 * Adapts a PtpBannerDisplayedTracker to a Kotlin Function0: invoke runs the tracker synchronously
 * on the calling thread and returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the PTP banner displayed tracker.
 */
public final class BannerDisplayedAction implements Function0 {

    public final PtpBannerDisplayedTracker bannerTracker;

    public BannerDisplayedAction(PtpBannerDisplayedTracker bannerTracker) {
        this.bannerTracker = bannerTracker;
    }

    @Override
    public final Object invoke() {
        bannerTracker.run();
        return Unit.INSTANCE;
    }
}
