/*
 * Listens to a RecyclerView's scrolling on behalf of a BenefitsOfferWidget. Scroll offsets passed
 * to onScrolled are ignored, and only changes of scroll state have an effect. On each state change
 * the base handler runs first, and then the static BenefitsOfferWidget.refreshScrollPosition is
 * called with this listener's widget.
 */
package offers.benefits;

import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final BenefitsOfferWidget widget;

    public ScrollStateListener(BenefitsOfferWidget benefitsOfferWidget) {
        this.widget = benefitsOfferWidget;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        BenefitsOfferWidget.refreshScrollPosition(this.widget);
    }
}
