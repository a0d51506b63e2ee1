/*
 * Stores a view model and a Modifier and, each time it is invoked with a Composer, calls
 * OfferFilterComposables.FilterSections with them.
 */
package app.offers.filter;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class OffersHeaderLambda implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;
    public final Modifier modifier;
    public final int changedFlags;

    public OffersHeaderLambda(OffersFilterViewModel offersFilterViewModel, Modifier modifier, int changedFlags) {
        this.viewModel = offersFilterViewModel;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		((Number) obj2).intValue();
		// Flags are rebuilt from the stored changedFlags OR 1 through updateChangedFlags; e.g. 8
		// becomes 9, and the int passed in is ignored.
		OfferFilterComposables.FilterSections(this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
		return Unit.INSTANCE;
	}
}
