/*
 * Dagger-android factory step for the review-payment screen: a dispatching injector calls create
 * with the fragment, and the returned injector reads every dependency from the component passed in
 * here.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;

/**
 * Builds a new ReviewPaymentFragmentInjector per call for ReviewPaymentFragment instances.
 */
public final class ReviewPaymentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ReviewPaymentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // The cast throws for any other type before an injector is made.
        ReviewPaymentFragment target = (ReviewPaymentFragment) instance;
        return new ReviewPaymentFragmentInjector(component);
    }
}
