/*
 * View binding that holds a root ConstraintLayout and the BenefitsOfferWidget inside it; getRoot
 * hands back the root so callers can attach or return the whole layout. It has no inflate or bind
 * method, so instances come only through the constructor with views already found.
 */
package app.layout.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BenefitsOfferBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BenefitsOfferWidget benefitsOffer;

    public BenefitsOfferBinding(@NonNull ConstraintLayout rootView,
            @NonNull BenefitsOfferWidget benefitsOffer) {
        this.rootView = rootView;
        this.benefitsOffer = benefitsOffer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
