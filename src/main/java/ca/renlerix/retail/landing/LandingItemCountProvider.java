/*
 * Returns the captured LandingViewModel's current carousel item count, boxed as an Integer, each
 * time it is invoked.
 */
package ca.renlerix.retail.landing;

import kotlin.jvm.functions.Function0;

public final class LandingItemCountProvider implements Function0 {
    public final /* synthetic */ LandingViewModel viewModel;

    public LandingItemCountProvider(LandingViewModel landingViewModel) {
        this.viewModel = landingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The size is read fresh from getCarouselItems on every call, so a changed list is seen on
        // the next call.
        return Integer.valueOf(this.viewModel.getCarouselItems().size());
    }
}
