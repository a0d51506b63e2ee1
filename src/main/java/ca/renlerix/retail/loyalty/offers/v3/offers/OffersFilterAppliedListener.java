/*
 * One-argument callback fired with an AppliedFilterModel. It forwards the model's screen type and
 * filter set to the fragment's view model as a SetFilters action.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import ca.renlerix.retail.loyalty.offers.v3.filter.models.AppliedFilterModel;

public final class OffersFilterAppliedListener implements kotlin.jvm.functions.Function1 {
    public final OffersFragment fragment;

    public OffersFilterAppliedListener(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with a ClassCastException.
        AppliedFilterModel appliedFilterModel = (AppliedFilterModel) obj;
        this.fragment.getViewModel().setEvent(new OffersAction.SetFilters(appliedFilterModel.getScreenType(), appliedFilterModel.getOffersFilterSet()));
        return kotlin.Unit.INSTANCE;
    }
}
