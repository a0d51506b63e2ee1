/*
 * Composable body for the landing fragment. Unless Compose can skip the group, it sends one
 * value_prop_new onboarding event per instance and then draws LandingScreen with the fragment's
 * view model.
 */
package ca.renlerix.retail.landing;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class ValuePropEventComposable implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ LandingFragment fragment;
    /**
     * Starts false and flips to true once; it belongs to this instance, so a new
     * ValuePropEventComposable would send the event again.
     */
    private boolean valuePropEventSent;

    public ValuePropEventComposable(LandingFragment landingFragment) {
        this.fragment = landingFragment;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The event is tracked only on the first pass that takes this branch before LandingScreen runs;
        // later recompositions do not repeat it.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (!this.valuePropEventSent) {
                this.valuePropEventSent = true;
                this.fragment.getViewModel().getAnalyticsEventBus().dispatch(new OnboardingEvent("value_prop_new"));
            }
            LandingScreenKtKt.LandingScreen(this.fragment.getViewModel(), composer, 0);
        } else {
            // Keeps what this group emitted last time in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
