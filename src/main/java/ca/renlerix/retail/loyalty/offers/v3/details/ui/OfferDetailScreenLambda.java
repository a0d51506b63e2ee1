/*
 * Composes the offer detail screen for a fragment. It collects the state of the fragment's view
 * model as Compose state, remembers a navigate-up callback and an action handler tied to the
 * fragment, and passes all three to OfferDetailsScaffold.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class OfferDetailScreenLambda implements kotlin.jvm.functions.Function2 {
    public final OfferDetailFragment fragment;

    public OfferDetailScreenLambda(OfferDetailFragment offerDetailFragment) {
        this.fragment = offerDetailFragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            OfferDetailFragment offerDetailFragment = this.fragment;
            MutableState state = (MutableState) SnapshotStateKt.collectAsState(offerDetailFragment.getViewModel().getState(), null, composer, 0, 1);
            boolean navigateUpChanged = composer.changed(offerDetailFragment);
            // rememberedValue reads slots in call order, so this first read is the navigate-up
            // slot and the next one is the action slot; reordering the two blocks would swap what
            // each one finds.
            Object navigateUp = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new NavigateUpAction is built on first composition or when the fragment instance
            // changes. Otherwise the remembered one is reused, which keeps the callback identity
            // stable.
            if (navigateUpChanged || navigateUp == empty) {
                navigateUp = new NavigateUpAction(offerDetailFragment);
                composer.updateRememberedValue(navigateUp);
            }
            boolean onActionChanged = composer.changed(offerDetailFragment);
            Object onAction = composer.rememberedValue();
            if (onActionChanged || onAction == empty) {
                onAction = new OfferActionHandler(offerDetailFragment);
                composer.updateRememberedValue(onAction);
            }
            OfferDetailsKt.OfferDetailsScaffold((kotlin.jvm.functions.Function1) navigateUp, (kotlin.jvm.functions.Function1) onAction, state, composer, 0);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
