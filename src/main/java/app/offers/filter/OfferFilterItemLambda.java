/*
 * Function of (Composer, int) that redraws one store filter entry by passing its stored index,
 * OfferFilter and onChange to OfferFilterComposables.StoreFilterItem; unlike its siblings it keeps
 * no view model.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter;

import kotlin.Unit;

public final class OfferFilterItemLambda implements functions.TwoArgFunction {
    public final int index;
    public final OfferFilter filter;
    public final functions.TwoArgFunction onChange;
    public final int changedFlags;

    public OfferFilterItemLambda(int index, OfferFilter offerFilter, functions.TwoArgFunction twoArgFunction, int changedFlags) {
        this.index = index;
        this.filter = offerFilter;
        this.onChange = twoArgFunction;
        this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// changedFlags | 1 sets bit 0 before updateChangedFlags; e.g. 0 becomes 1 and 6 becomes 7,
		// while the int passed to invoke plays no part.
		OfferFilterComposables.StoreFilterItem(this.index, this.filter, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
