/*
 * Wraps one action on a BenefitsOfferWidget as a Runnable, so it can be handed to anything that
 * runs Runnables. Each run scrolls the widget's scrollView fully by calling fullScroll with the
 * fixed direction constant.
 */
package offers.benefits;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DelayedActionRunnable implements Runnable {
    public final BenefitsOfferWidget benefitsOfferWidget;

    public DelayedActionRunnable(BenefitsOfferWidget benefitsOfferWidget) {
        this.benefitsOfferWidget = benefitsOfferWidget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.benefitsOfferWidget.scrollView.fullScroll(130);
    }
}
