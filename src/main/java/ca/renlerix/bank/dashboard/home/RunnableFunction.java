/*
 * Function0 adapter that lets Kotlin code run a PtpBannerRunnable: invoke calls run on it and
 * returns Unit.
 */
package ca.renlerix.bank.dashboard.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableFunction implements Function0 {
    public final PtpBannerRunnable runnable;

    @Override
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }

    public RunnableFunction(PtpBannerRunnable ptpBannerRunnable) {
        this.runnable = ptpBannerRunnable;
    }
}
