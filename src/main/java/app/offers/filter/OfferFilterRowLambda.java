/*
 * Captures everything a single category filter row needs, namely the view model, index,
 * OfferFilter and onChange, and on invoke hands them with the Composer to
 * OfferFilterComposables.CategoryFilterItem.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter;

import kotlin.Unit;

public final class OfferFilterRowLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final int index;
    public final OfferFilter filter;
    public final functions.TwoArgFunction onChange;
    public final int changedFlags;

    public OfferFilterRowLambda(OffersFilterViewModel offersFilterViewModel, int index, OfferFilter offerFilter, functions.TwoArgFunction twoArgFunction, int changedFlags) {
        this.viewModel = offersFilterViewModel;
        this.index = index;
        this.filter = offerFilter;
        this.onChange = twoArgFunction;
        this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// The flag rule matches the other captured-argument functions here: changedFlags gets bit
		// 0 set before updateChangedFlags, e.g. 2 becomes 3, and the caller's int argument is not
		// used.
		OfferFilterComposables.CategoryFilterItem(this.viewModel, this.index, this.filter, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
