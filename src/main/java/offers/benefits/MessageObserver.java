/*
 * Ties every change of an observed value to a refresh of the widget's dataSource. The value itself
 * is ignored, so each emission triggers exactly one refresh.
 */
package offers.benefits;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

public final class MessageObserver implements Observer {
    public final BenefitsOfferWidget widget;

    public MessageObserver(BenefitsOfferWidget benefitsOfferWidget) {
        this.widget = benefitsOfferWidget;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.widget.dataSource.refresh();
    }
}
