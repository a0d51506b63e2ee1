/*
 * No-argument action that reports, for its index, the opposite of the captured filter's selected
 * flag to onChange; e.g. index 3 with selected true sends (3, false).
 */
package app.offers.filter;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleFilterAction implements Function0 {
	public final int index;
	public final OfferFilter filter;
	public final functions.TwoArgFunction onChange;

	public ToggleFilterAction(functions.TwoArgFunction onChange, int index, OfferFilter filter) {
		this.onChange = onChange;
		this.index = index;
		this.filter = filter;
	}

	@Override
	public final Object invoke() {
		Integer index = this.index;
		// Read from the OfferFilter given at construction, so repeated calls send the same value.
		Boolean selected = !filter.getSelected();
		onChange.invoke(index, selected);
		return Unit.INSTANCE;
	}
}
