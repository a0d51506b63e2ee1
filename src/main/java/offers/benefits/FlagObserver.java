/*
 * Observer bound to a BenefitsOfferWidget. onChanged only casts the value to Boolean and unboxes
 * it, so a null or non-Boolean value throws and the widget is left untouched.
 */
package offers.benefits;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

public final class FlagObserver implements Observer {
    public final BenefitsOfferWidget widget;

    public FlagObserver(BenefitsOfferWidget benefitsOfferWidget) {
        this.widget = benefitsOfferWidget;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.widget.getClass();
        ((Boolean) obj).booleanValue();
    }
}
