/*
 * Shows the widget's placeholderView when the observed Boolean is true and sets it to GONE when
 * false, so the hidden placeholder takes no layout space. A null value throws on unboxing.
 */
package offers.benefits;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

public final class WidgetVisibilityObserver implements Observer {
    public final BenefitsOfferWidget widget;

    public WidgetVisibilityObserver(BenefitsOfferWidget benefitsOfferWidget) {
        this.widget = benefitsOfferWidget;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.widget.placeholderView.setVisibility(((Boolean) obj).booleanValue() ? View.VISIBLE : View.GONE);
    }
}
