/*
 * Forwards each observed value to the widget's setOffersData. A value that is not a List throws
 * ClassCastException; element types are not checked at this cast.
 */
package offers.benefits;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

import java.util.List;

public final class OffersDataObserver implements Observer {
    public final BenefitsOfferWidget widget;

    public OffersDataObserver(BenefitsOfferWidget benefitsOfferWidget) {
        this.widget = benefitsOfferWidget;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.widget.setOffersData((List) obj);
    }
}
