package ca.renlerix.retail.onboarding;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws the onboarding pages for a fixed view model. The constructor's changed value is not
 * stored, so every call passes the flags from W0_2.a(1).
 */
public final class OnboardingContentWithFlagLambda implements Function2 {

    public final OnboardingViewModel viewModel;

    public OnboardingContentWithFlagLambda(OnboardingViewModel viewModel, int $changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        int flags = W0_2.a(1);
        OnboardingPagesKt.OnboardingPages(viewModel, composer, flags);

        return Unit.INSTANCE;
    }
}
