package ca.renlerix.retail.landing;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent;

import kotlin.Unit;

import functions.TwoArgFunction;

/**
 * Compose body for the landing screen that also records a "value_prop_new" onboarding event.
 */
public final class ValuePropEventComposable implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ LandingFragment fragment;

    public ValuePropEventComposable(LandingFragment landingFragment) {
        this.fragment = landingFragment;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Every pass that takes this branch tracks the event again before LandingScreen runs;
        // nothing here suppresses repeats.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            ((LandingViewModel) this.fragment.getViewModel()).getAnalyticsEventBus().dispatch(new OnboardingEvent("value_prop_new"));
            LandingScreenKtKt.LandingScreen((LandingViewModel) this.fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
