/*
 * Captured-argument function that, when invoked with a Composer, renders
 * OfferFilterComposables.StoreGrid again with the stored view model and chip list.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

public final class OfferChipsLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final List chips;
    public final int changedFlags;

    public OfferChipsLambda(OffersFilterViewModel offersFilterViewModel, List list, int changedFlags) {
        this.viewModel = offersFilterViewModel;
        this.chips = list;
        this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// The int argument is read and discarded; instead, the stored changedFlags, with their
		// lowest bit set by | 1, go through updateChangedFlags.
		OfferFilterComposables.StoreGrid(this.viewModel, this.chips, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
