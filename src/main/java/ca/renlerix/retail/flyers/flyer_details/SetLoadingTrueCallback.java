package ca.renlerix.retail.flyers.flyer_details;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Each call passes Boolean.TRUE to the captured view model's loading. The result is always
 * Unit.INSTANCE.
 */
public final class SetLoadingTrueCallback implements Function0 {

    public final FlyerDetailsViewModel viewModel;

    public SetLoadingTrueCallback(FlyerDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getLoading().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
