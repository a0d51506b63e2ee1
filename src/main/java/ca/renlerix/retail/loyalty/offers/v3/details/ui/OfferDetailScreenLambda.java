package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H1_2;
import androidx.compose.runtime.x0_2;

import kotlin.Unit;

/**
 * Root content for the detail fragment. It collects the view model's state and hands it to the
 * scaffold with two callbacks bound to the fragment.
 */
public final class OfferDetailScreenLambda implements kotlin.jvm.functions.Function2 {
    public final OfferDetailFragment fragment;

    public OfferDetailScreenLambda(OfferDetailFragment offerDetailFragment) {
        this.fragment = offerDetailFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            OfferDetailFragment offerDetailFragment = this.fragment;
            x0_2 state = H1_2.a(((OfferDetailViewModel) offerDetailFragment.getViewModel()).state, composer, 0);
            // A new callback is made only when the fragment check reports a change or the slot
            // holds the empty marker; otherwise the value read back is reused.
            boolean navigateUpChanged = composer.z(offerDetailFragment);
            Object navigateUp = composer.x();
            Object empty = Composer.a_2.a;
            if (navigateUpChanged || navigateUp == empty) {
                navigateUp = new NavigateUpAction(offerDetailFragment);
                composer.q(navigateUp);
            }
            boolean onActionChanged = composer.z(offerDetailFragment);
            Object onAction = composer.x();
            if (onActionChanged || onAction == empty) {
                onAction = new OfferActionHandler(offerDetailFragment);
                composer.q(onAction);
            }
            OfferDetailsKt.OfferDetailsScaffold((kotlin.jvm.functions.Function1) navigateUp, (kotlin.jvm.functions.Function1) onAction, state, composer, 0);
            return Unit.INSTANCE;
        }
        composer.G();
        return Unit.INSTANCE;
    }
}
