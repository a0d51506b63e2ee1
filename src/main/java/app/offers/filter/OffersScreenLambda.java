/*
 * Holds a view model, a Modifier, an action callback and the origin ScreenType, and when invoked
 * with a Composer calls OfferFilterComposables.SwapFilterBar with all four in that order.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;

import kotlin.Unit;
import functions.OneArgFunction;

public final class OffersScreenLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final Modifier modifier;
    public final OneArgFunction onAction;
    public final ScreenType origin;

    public OffersScreenLambda(OffersFilterViewModel offersFilterViewModel, Modifier modifier, OneArgFunction oneArgFunction, ScreenType screenType, int i) {
        this.viewModel = offersFilterViewModel;
        this.modifier = modifier;
        this.onAction = oneArgFunction;
        this.origin = screenType;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// The flag argument is the constant updateChangedFlags(1) rather than anything derived
		// from the caller, whose int argument is only unboxed.
		OfferFilterComposables.SwapFilterBar(this.viewModel, this.modifier, this.onAction, this.origin, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
