/*
 * One closure class serving two screens: a stored selector picks PreviewPaymentPlanOffer or
 * LandingScreen, and the captured view model is cast to the type that screen needs.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.connectivity.BaseViewModel;
import app.gartaza.GartaZaViewModel;
import ca.renlerix.retail.landing.LandingScreenKtKt;
import ca.renlerix.retail.landing.LandingViewModel;

import kotlin.Unit;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    public final BaseViewModel $this_apply;
    // selects which preview this lambda renders
    private final int switching_field;

    /**
     * The middle int is not stored; classId becomes the selector, and viewModel must match the
     * screen it selects.
     */
    public SwitchLambda(BaseViewModel viewModel, int i, int classId) {
        this.switching_field = classId;
        this.$this_apply = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.switching_field) {
            case 0:
                // Selector 0 needs a GartaZaViewModel; any other view model throws
                // ClassCastException here.
                GartaZaComposablesKt.PreviewPaymentPlanOffer((GartaZaViewModel) this.$this_apply, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Every other selector value lands here, which needs a LandingViewModel.
                LandingScreenKtKt.LandingScreen((LandingViewModel) this.$this_apply, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
