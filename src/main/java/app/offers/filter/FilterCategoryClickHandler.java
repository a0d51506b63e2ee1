/*
 * Checkbox-style callback bound to one filter index: each call records a filter_category event
 * through the view model, then forwards the index and the received Boolean to onChange.
 */
package app.offers.filter;

import kotlin.Unit;
import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class FilterCategoryClickHandler implements OneArgFunction {
	public final int index;
	public final TwoArgFunction onChange;
	public final OffersFilterViewModel viewModel;

	public FilterCategoryClickHandler(OffersFilterViewModel viewModel, TwoArgFunction onChange, int index) {
		this.viewModel = viewModel;
		this.onChange = onChange;
		this.index = index;
	}

	@Override
	public final Object invoke(Object obj) {
		((Boolean) obj).booleanValue();
		viewModel.trackEvent("filter_category");
		Integer index = this.index;
		Boolean isChecked = (Boolean) obj;
		onChange.invoke(index, isChecked);
		return Unit.INSTANCE;
	}
}
