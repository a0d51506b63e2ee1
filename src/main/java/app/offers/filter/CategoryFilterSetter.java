/*
 * Two-argument callback that sets the selected flag of one category filter: given (index,
 * selected) it copies that OfferFilter, keeping count and label, and publishes a new
 * OffersFilterSet to the view model's state flow with store and type filters unchanged.
 */
package app.offers.filter;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategoryFilterSetter implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;

    public CategoryFilterSetter(OffersFilterViewModel offersFilterViewModel) {
        this.viewModel = offersFilterViewModel;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int intValue = ((Number) obj).intValue();
		boolean booleanValue = ((Boolean) obj2).booleanValue();
		MutableStateFlow mutableFilters = this.viewModel.mutableFilters;
		OfferFilter old = ((OffersFilterSet) mutableFilters.getValue()).getCategoryFilters().get(intValue);
		OfferFilter updated = old.copy(old.getCount(), old.getFilterLabel(), booleanValue);
		// Copying into a fresh ArrayList leaves the list inside the previous state untouched; e.g.
		// (0, false) replaces element 0 only and keeps every other entry.
		ArrayList filters = new ArrayList(((OffersFilterSet) mutableFilters.getValue()).getCategoryFilters());
		filters.set(intValue, updated);
		OffersFilterSet current = (OffersFilterSet) mutableFilters.getValue();
		mutableFilters.setValue(current.copy(current.getStoreFilters(), filters, current.getTypeFilters()));
		return Unit.INSTANCE;
	}
}
