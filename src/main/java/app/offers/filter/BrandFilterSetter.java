package app.offers.filter;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.f0_2;

/**
 * Sets the selected flag of one typeFilters entry by index, then stores a new OffersFilterSet
 * built from the updated list.
 */
public final class BrandFilterSetter implements functions.TwoArgFunction {
    public final OffersFilterViewModel viewModel;

    public BrandFilterSetter(OffersFilterViewModel offersFilterViewModel) {
        this.viewModel = offersFilterViewModel;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int intValue = ((Number) obj).intValue();
		boolean booleanValue = ((Boolean) obj2).booleanValue();
		f0_2 mutableFilters = this.viewModel.mutableFilters;
		// intValue must be a valid index into typeFilters, or get throws
		// IndexOutOfBoundsException.
		OfferFilter updated = OfferFilter.copy(((OffersFilterSet) mutableFilters.getValue()).typeFilters.get(intValue), booleanValue, 5);
		ArrayList filters = kotlin.collections.A_2.q0((Collection) ((OffersFilterSet) mutableFilters.getValue()).typeFilters);
		filters.set(intValue, updated);
		// Here the list goes in copy's second slot with 5; CategoryFilterSetter uses the third
		// slot with 3.
		mutableFilters.j(null, OffersFilterSet.copy((OffersFilterSet) mutableFilters.getValue(), null, filters, null, 5));
		return Unit.INSTANCE;
	}
}
