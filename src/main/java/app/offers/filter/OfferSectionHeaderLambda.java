/*
 * On invoke, calls OfferFilterComposables.CategoryList with the captured view model and item list
 * and the supplied Composer.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class OfferSectionHeaderLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final List items;
    public final int changedFlags;

    public OfferSectionHeaderLambda(OffersFilterViewModel offersFilterViewModel, List list, int changedFlags) {
        this.viewModel = offersFilterViewModel;
        this.items = list;
        this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// The second invoke argument is unboxed and discarded; the flag value is changedFlags with
		// bit 0 set, then passed through updateChangedFlags.
		OfferFilterComposables.CategoryList(this.viewModel, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
