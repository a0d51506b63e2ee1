package ca.renlerix.retail.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws the onboarding pages for a fixed view model. The constructor's changed value is not
 * stored, so every call passes the flags from RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class OnboardingContentWithFlagLambda implements Function2 {

    public final OnboardingViewModel viewModel;

    public OnboardingContentWithFlagLambda(OnboardingViewModel viewModel, int $changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OnboardingPagesKtKt.OnboardingPages(viewModel, composer, flags);

        return Unit.INSTANCE;
    }
}
