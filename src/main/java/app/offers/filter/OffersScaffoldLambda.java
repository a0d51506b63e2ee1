/*
 * Keeps the view model, three one-argument callbacks and the origin ScreenType, and on invoke
 * passes them unchanged, together with the Composer, to OfferFilterComposables.FilterSheet.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;

import kotlin.Unit;
import functions.OneArgFunction;

public final class OffersScaffoldLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final OneArgFunction onBack;
    public final OneArgFunction onFilter;
    public final OneArgFunction onApply;
    public final ScreenType origin;

    public OffersScaffoldLambda(OffersFilterViewModel offersFilterViewModel, OneArgFunction onBack, OneArgFunction onFilter, OneArgFunction onApply, ScreenType screenType, int changed) {
        this.viewModel = offersFilterViewModel;
        this.onBack = onBack;
        this.onFilter = onFilter;
        this.onApply = onApply;
        this.origin = screenType;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// No stored flag value is used here: the flag argument is always the constant
		// updateChangedFlags(1), and the int given to invoke is unboxed and dropped.
		OfferFilterComposables.FilterSheet(this.viewModel, this.onBack, this.onFilter, this.onApply, this.origin, composer, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
