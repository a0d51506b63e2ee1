/*
 * One-argument callback that stores each emitted OffersViewState into the view model's filter
 * state holder through setValue, replacing the previous value.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

public final class OffersViewStateUpdater implements kotlin.jvm.functions.Function1 {
    public final OffersViewModel viewModel;

    public OffersViewStateUpdater(OffersViewModel offersViewModel) {
        this.viewModel = offersViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        OffersViewState offersViewState = (OffersViewState) obj;
        this.viewModel.getFilterState$triangle_app().setValue(offersViewState);
        return kotlin.Unit.INSTANCE;
    }
}
